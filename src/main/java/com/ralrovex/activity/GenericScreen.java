/*
 * Plays a sequence of paired images, backgrounds and audio tracks one entry at a time, with play,
 * forward and back controls that hide themselves. Subclasses supply three typed arrays indexed in
 * step, and currentItem selects the entry shown and heard. Each finished track calls progress, so
 * playback advances on its own until the end, where restart rewinds to the first entry and
 * finishes the activity. The firstLoad flag links the lifecycle callbacks: it decides whether
 * onStart or onResume toggles playback.
 */
package com.ralrovex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class GenericScreen extends Activity {

	/**
	 * One image per entry; its length() sets how many entries progress walks through. All three
	 * arrays are assigned by the subclass and recycled in onDestroy.
	 */
	protected TypedArray imgResources;
	protected TypedArray imgBackGround;
	protected TypedArray audioArray;
	protected MediaPlayer mediaPlayer;
	protected ImageView rosaryImage01;
	protected ImageView rosaryImage02;
	protected ImageView playButton;
	protected RelativeLayout root;
	/**
	 * Index shared by all three typed arrays, from 0 up to imgResources.length() - 1 while an
	 * entry is shown.
	 */
	protected int currentItem;
	protected MediaPlayer.OnCompletionListener trackListener;
	/**
	 * True when the next onStart or onResume should toggle playback; each of those callbacks
	 * clears it after use.
	 */
	private boolean firstLoad;

	Handler delayHandler = new Handler();

	/**
	 * Hides the control bar. Callers remove it before posting it again 5000 ms later, so only the
	 * most recent action's timer fires.
	 */
	Runnable hideControlsTask = new Runnable() {
		@Override
		public void run() {
			LinearLayout linearLayout1 = findViewById(R.id.linearLayout1);
			linearLayout1.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		firstLoad = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rosary);
		currentItem = 0;
		mediaPlayer = new MediaPlayer();
		rosaryImage01 = findViewById(R.id.rosaryView01);
		root = findViewById(R.id.rootRL);
		// This reads imgResources and imgBackGround, so the subclass must assign them before
		// calling super.onCreate.
		setRosaryImages(currentItem);
		// Each completed track moves to the next entry, chaining playback through the whole
		// sequence.
		trackListener = new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				progress();
			}
		};

		playButton = findViewById(R.id.play);
		playButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// play or pause music
				startStopMusic(true);
			}
		});

		ImageView forwardButton = findViewById(R.id.forward);
		forwardButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				progress();
				delayHandler.removeCallbacks(hideControlsTask);
                delayHandler.postDelayed(hideControlsTask, 5000);
			}
		});

		ImageView back = findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				degress();
				delayHandler.removeCallbacks(hideControlsTask);
                delayHandler.postDelayed(hideControlsTask, 5000);
			}
		});

		//make controls to be visible or not on user touch events
		root.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					LinearLayout linearLayout1 = findViewById(R.id.linearLayout1);
					if (linearLayout1.getVisibility() == View.VISIBLE) {
						linearLayout1.setVisibility(View.GONE);
						delayHandler.removeCallbacks(hideControlsTask);
					} else {
						linearLayout1.setVisibility(View.VISIBLE);
						delayHandler.postDelayed(hideControlsTask, 5000);
					}
				}
				// Consuming every event lets ACTION_UP reach this listener. Each tap flips the
				// control bar, and showing it schedules the auto-hide.
				return true;
			}
		});

		// Releases and replaces the player created above. This reads audioArray, so it must already
		// be assigned by the subclass.
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, audioArray.getResourceId(currentItem, 0));
		mediaPlayer.setOnCompletionListener(trackListener);
		mediaPlayer.setScreenOnWhilePlaying(true);
	}

	/**
	 * With shouldToggle false nothing happens, which lets onStart and onResume pass firstLoad
	 * straight in. When toggling, the keep-screen-on flag and the button icon follow the new play
	 * state, and the auto-hide timer restarts.
	 */
	private void startStopMusic(boolean shouldToggle) {
		if (shouldToggle) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				root.setKeepScreenOn(false);
				playButton.setImageResource(R.drawable.play);
			} else {
				mediaPlayer.start();
				mediaPlayer.setScreenOnWhilePlaying(true);
				root.setKeepScreenOn(true);
				playButton.setImageResource(R.drawable.pause);
			}
			delayHandler.removeCallbacks(hideControlsTask);
            delayHandler.postDelayed(hideControlsTask, 5000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			playButton.setImageResource(R.drawable.play);
		}
		mediaPlayer.release();
		// The typed arrays are recycled last, after which no method here may read them.
		audioArray.recycle();
		imgResources.recycle();
		imgBackGround.recycle();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// On first launch this starts playback and clears firstLoad, so the onResume that follows
		// passes false and does not pause it again.
		startStopMusic(firstLoad);
		firstLoad = false;
	}

	@Override
	protected void onPause() {
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		boolean screenOn;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			screenOn = pm.isInteractive();
		} else{
			//noinspection deprecation
			screenOn = pm.isScreenOn();
		}

		// A screen-off pause, or one while paused, leaves playback alone. Otherwise playback is
		// paused and firstLoad is set, so the next onStart plays it again.
		if(screenOn && mediaPlayer.isPlaying()){
			startStopMusic(true);
			firstLoad = true;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		startStopMusic(firstLoad);
		firstLoad = false;
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Steps back one entry. From entry 0 the index becomes -1, which restarts at 0 and finishes
	 * the activity.
	 */
	private void degress() {

		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		currentItem--;
		if (currentItem >= 0) {
			setRosaryImages(currentItem);
			playCurrentTrack();
		} else {
			restart();
		}
	}

	private void setRosaryImages(int index) {
		rosaryImage01.setImageResource(imgResources.getResourceId(index, 0));
		root.setBackgroundResource(imgBackGround.getResourceId(index, 0));
	}

	/**
	 * A fresh player is made per track because the old one is released here, so the completion
	 * listener has to be attached to the new instance.
	 */
	private void playCurrentTrack() {
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, audioArray.getResourceId(currentItem, 0));
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.start();
		playButton.setImageResource(R.drawable.pause);
		mediaPlayer.setOnCompletionListener(trackListener);
	}

	/**
	 * Example: with 5 images and currentItem 4, the increment gives 5, which is not below length
	 * 5, so restart runs instead of loading a track.
	 */
	private void progress() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		currentItem++;
		if (currentItem < imgResources.length()) {
			setRosaryImages(currentItem);
			playCurrentTrack();
		} else {
			this.restart();
		}
	}

	/**
	 * Rewinds to entry 0 with a created but unstarted player and the play icon, then finishes the
	 * activity.
	 */
	private void restart() {
		currentItem = 0;
		this.setRosaryImages(currentItem);
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, audioArray.getResourceId(currentItem, 0));
		mediaPlayer.setScreenOnWhilePlaying(true);
		mediaPlayer.setOnCompletionListener(trackListener);
		playButton.setImageResource(R.drawable.play);
		this.finish();
	}

}
