/*
 * Gives GenericScreen its three typed arrays for this sequence; they must be set before
 * super.onCreate, which uses them at once.
 */
package com.ralrovex.activity;

import android.os.Bundle;

public class Luminous  extends GenericScreen{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		this.imgResources=this.getResources().obtainTypedArray(R.array.AlnourRosary);
		this.imgBackGround=this.getResources().obtainTypedArray(R.array.AlnourBackground);
		this.audioArray=this.getResources().obtainTypedArray(R.array.AlnourSong);
		super.onCreate(savedInstanceState);		
    }
}
