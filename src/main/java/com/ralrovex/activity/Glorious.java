/*
 * Supplies the image, background and song typed arrays for one sequence, assigning them before
 * GenericScreen.onCreate, which reads them right away.
 */
package com.ralrovex.activity;

import android.os.Bundle;

public class Glorious  extends GenericScreen{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.imgResources=this.getResources().obtainTypedArray(R.array.AlmagdRosary);
		this.imgBackGround=this.getResources().obtainTypedArray(R.array.AlmagdBackground);
		this.audioArray=this.getResources().obtainTypedArray(R.array.AlmagdSong);	
		super.onCreate(savedInstanceState);		
    }
}
