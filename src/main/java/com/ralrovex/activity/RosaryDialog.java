/*
 * Builds a two-button alert dialog whose body is a right-aligned text view showing a string
 * resource, and passes the user's choice to subclasses through onClicked.
 */
package com.ralrovex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

public abstract class RosaryDialog extends AlertDialog.Builder implements android.content.DialogInterface.OnClickListener {

    public RosaryDialog(Context context, int message) {
		super(context);
		
		final TextView message_text=new TextView(context);        
		message_text.setGravity(Gravity.RIGHT);
		message_text.setTextSize(18);
		message_text.setText(message);
		message_text.setPadding(30, 40, 30, 15); 
		setView(message_text);
		this.setPositiveButton(R.string.ok, this);		
		this.setNegativeButton(R.string.cancel, this); 

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button maps to 1; any other button maps to 0. The dialog is dismissed
		// after the callback, and its boolean result is ignored.
		if(which==DialogInterface.BUTTON_POSITIVE)
			onClicked(1);
		else
			onClicked(0);
		dialog.dismiss();
	}

	public abstract boolean onClicked(int which);
}
