/*
 * Provides this sequence's image, background and song typed arrays, set ahead of
 * GenericScreen.onCreate because that method reads them immediately.
 */
package com.ralrovex.activity;

import android.os.Bundle;

public class Sorrowful  extends GenericScreen{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.imgResources=this.getResources().obtainTypedArray(R.array.AlhuznRosary);
		this.imgBackGround=this.getResources().obtainTypedArray(R.array.AlhuznBackground);
		this.audioArray=this.getResources().obtainTypedArray(R.array.AlhuznSong);
		super.onCreate(savedInstanceState);		
    }
}
