/*
 * Shows a full-screen web view with JavaScript enabled, loading a bundled HTML contact page from
 * the app's assets folder instead of any network address.
 */
package com.ralrovex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ContactUs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.howandwhy);
		WebView webview = findViewById(R.id.mwebview);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webview.loadUrl("file:///android_asset/www/contactus.html");

	}
}
