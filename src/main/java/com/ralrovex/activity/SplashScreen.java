/*
 * Displays a web view that loads the link passed in the AdvertismentImageLink extra, unless the
 * Advertisment extra is missing or false. A close button finishes the activity at any time.
 */
package com.ralrovex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;

public class SplashScreen extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		Button closeAdv;		
		closeAdv=findViewById(R.id.CloseAdv);				
		closeAdv.setOnClickListener(new OnClickListener (){
			public void onClick(View v){
				SplashScreen.this.finish();
			}
		});
		
		WebView webview = findViewById(R.id.splashscreenwebview);		
		// Both extras are read from the intent that started this activity.
		Intent i=this.getIntent();
		String s=i.getStringExtra("Advertisment");
		// A missing extra, or "false" in any case, finishes the activity without loading the link.
		if(s==null || s.toLowerCase().equals("false")){
			SplashScreen.this.finish();
			return;
		}	
		webview.loadUrl(i.getStringExtra("AdvertismentImageLink"));		
	}
}
