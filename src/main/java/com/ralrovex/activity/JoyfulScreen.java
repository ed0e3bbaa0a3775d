/*
 * Assigns this sequence's image, background and song typed arrays first, because
 * GenericScreen.onCreate reads all three during its own setup.
 */
package com.ralrovex.activity;

import android.os.Bundle;

public class JoyfulScreen  extends GenericScreen{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.imgResources=this.getResources().obtainTypedArray(R.array.AlfarahRosary);
		this.imgBackGround=this.getResources().obtainTypedArray(R.array.AlfarahBackground);
		this.audioArray=this.getResources().obtainTypedArray(R.array.AlfarahSong);
		super.onCreate(savedInstanceState);
    }
}
