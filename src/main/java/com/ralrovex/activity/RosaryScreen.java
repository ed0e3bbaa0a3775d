/*
 * Shows a menu of four buttons, each starting one of the GenericScreen subclasses (JoyfulScreen,
 * Sorrowful, Glorious, Luminous) as a new activity. The chosen screen plays its own sequence and
 * finishes itself at the end, which returns the user to this menu.
 */
package com.ralrovex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class RosaryScreen extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_rosary);
		
		// One local is reused for each button. The listeners never read it, so reassigning it
		// leaves the earlier listeners unchanged.
		Button rosaryButton;
		//add listner to joyful button
		rosaryButton=findViewById(R.id.AlfarahButton);				
		rosaryButton.setOnClickListener(new OnClickListener (){
			public void onClick(View v){
				// The application context only names the package and class here; startActivity is
				// still called on this activity, so no new-task flag is needed.
				Intent i=new Intent(RosaryScreen.this.getApplicationContext(),JoyfulScreen.class);				
				startActivity(i);
			}
		});
		
		//add listner to sorrowful button
		rosaryButton=findViewById(R.id.AlhozonButton);		
		rosaryButton.setOnClickListener(new OnClickListener (){
			public void onClick(View v){
				Intent i=new Intent(RosaryScreen.this.getApplicationContext(),Sorrowful.class);				
				startActivity(i);
			}
		});
		
		//add listner to Glorious button
		rosaryButton=findViewById(R.id.AlmagdButton);		
		rosaryButton.setOnClickListener(new OnClickListener (){
			public void onClick(View v){
				Intent i=new Intent(RosaryScreen.this.getApplicationContext(),Glorious.class);				
				startActivity(i);
				
			}
		});
		//add listner to Luminous button
		rosaryButton=findViewById(R.id.AlnourButton);		
		rosaryButton.setOnClickListener(new OnClickListener (){
			public void onClick(View v){
				Intent i=new Intent(RosaryScreen.this.getApplicationContext(),Luminous.class);				
				startActivity(i);
			}
		});
		
		
	}
	
	
	
}
