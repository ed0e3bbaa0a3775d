/*
 * Drives JoyfulScreen and the other GenericScreen subclasses through the menu, the play, back and
 * forward buttons, touches and lifecycle changes. It checks the shown image, background, playing
 * state and control visibility. Each test calls open(), which sets the shared controller and
 * screen fields that the helpers act on. Time moves only when a test idles the main looper, so
 * track completion and the hide timer fire only inside idle().
 */
package com.ralrovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** Robolectric plays no audio: each test tells ShadowMediaPlayer how long the app's track is. */
@RunWith(RobolectricTestRunner.class)
public class GenericScreenTest {

	/**
	 * Idling the looper this long lets the shadow player reach the end of the track and report
	 * completion.
	 */
	private static final int TRACK_MS = 60000;

	private ActivityController<JoyfulScreen> controller;
	private JoyfulScreen screen;

	@Before
	public void giveTheTrackItsLength() {
		// This runs before every test so the shadow has duration info for the raw resource the
		// screens play. The second argument, 0, is the preparation delay, so the player prepares
		// without extra idling.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ralrovex.activity/" + R.raw.tone),
				new MediaInfo(TRACK_MS, 0));
	}

	@Test
	public void eachMenuButtonOpensItsSetPlayingTheFirstTrack() throws Exception {
		RosaryScreen menu = Robolectric.buildActivity(RosaryScreen.class).setup().get();
		// buttons and backgrounds are parallel arrays: index i pairs a menu button with the
		// background its screen must show.
		int[] buttons = {R.id.AlfarahButton, R.id.AlhozonButton, R.id.AlmagdButton, R.id.AlnourButton};
		int[] backgrounds = {R.drawable.joyful_background, R.drawable.sorrowful_background,
				R.drawable.glorious_background, R.drawable.luminous_background};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			// The started class is loaded by name so each of the four subclasses gets built.
			// asSubclass throws at once if one is not a GenericScreen.
			GenericScreen opened = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(GenericScreen.class), intent).setup().get();
			// Every set opens on item 0, which shows mystery1.
			assertEquals(R.drawable.mystery1, shadowOf(opened.rosaryImage01.getDrawable()).getCreatedFromResId());
			assertEquals(backgrounds[i], shadowOf(opened.root.getBackground()).getCreatedFromResId());
			assertEquals(R.raw.tone, shadowOf(opened.mediaPlayer).getSourceResId());
			assertTrue(opened.mediaPlayer.isPlaying());
		}
	}

	@Test
	public void playTogglesPauseAndPlayAndItsIcon() {
		open();
		click(R.id.play);
		assertFalse(screen.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play, shadowOf(screen.playButton.getDrawable()).getCreatedFromResId());
		click(R.id.play);
		assertTrue(screen.mediaPlayer.isPlaying());
		assertEquals(R.drawable.pause, shadowOf(screen.playButton.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void forwardBackAndAFinishedTrackStepThroughTheItems() {
		// Trace: forward moves item 0 to 1 (mystery2). A full track of idling moves 1 to 2 through
		// completion. Pausing and then pressing back still plays item 1 and restores the pause
		// icon.
		open();
		click(R.id.forward);
		assertShowsAndPlays(1);
		idle(TRACK_MS);
		assertShowsAndPlays(2);
		click(R.id.play);
		click(R.id.back);
		assertShowsAndPlays(1);
		assertEquals(R.drawable.pause, shadowOf(screen.playButton.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backFromTheFirstItemAndForwardFromTheTenthFinish() {
		open();
		// Back from item 0 finishes at once. In the second part, nine forward clicks reach item 9,
		// the tenth, and one more click finishes.
		click(R.id.back);
		assertTrue(screen.isFinishing());

		open();
		for (int i = 1; i < 10; i++) {
			click(R.id.forward);
		}
		assertShowsAndPlays(9);
		assertFalse(screen.isFinishing());
		click(R.id.forward);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void touchTogglesTheControlsWhichHideFiveSecondsAfterAControlIsUsed() {
		open();
		View controls = screen.findViewById(R.id.linearLayout1);
		// The controls start visible, so the first touch hides them.
		touch();
		assertEquals(View.GONE, controls.getVisibility());
		touch();
		assertEquals(View.VISIBLE, controls.getVisibility());
		// The 3000 ms idled before the click shows that the timer counts from the last control
		// use: 4999 ms after the click the controls are still visible, and 1 ms more hides them.
		idle(3000);
		click(R.id.forward);
		idle(4999);
		assertEquals(View.VISIBLE, controls.getVisibility());
		idle(1);
		assertEquals(View.GONE, controls.getVisibility());
	}

	@Test
	public void leavingWhileTheScreenIsOnPausesAndComingBackPlays() {
		open();
		// The screen is still interactive here, so leaving pauses the player.
		controller.pause().stop();
		assertFalse(screen.mediaPlayer.isPlaying());
		controller.restart().resume();
		assertTrue(screen.mediaPlayer.isPlaying());

		// Paused with the button, it stays paused while away and after coming back.
		click(R.id.play);
		controller.pause().stop();
		assertFalse(screen.mediaPlayer.isPlaying());
		controller.restart().resume();
		assertFalse(screen.mediaPlayer.isPlaying());
		click(R.id.play);

		// With the screen turned off, playback goes on.
		shadowOf(screen.getSystemService(PowerManager.class)).setIsInteractive(false);
		controller.pause();
		assertTrue(screen.mediaPlayer.isPlaying());
	}

	private void open() {
		controller = Robolectric.buildActivity(JoyfulScreen.class).setup();
		screen = controller.get();
	}

	private void click(int id) {
		screen.findViewById(id).performClick();
	}

	private void touch() {
		// A single ACTION_UP at (0,0) with time 0 is enough to toggle the controls; no down event
		// is sent.
		screen.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void assertShowsAndPlays(int item) {
		assertEquals(item, screen.currentItem);
		// Item n shows drawable mystery(n+1), found by name at run time; for example, item 2 shows
		// mystery3.
		assertEquals(getDrawableId("mystery" + (item + 1)), shadowOf(screen.rosaryImage01.getDrawable()).getCreatedFromResId());
		assertTrue(screen.mediaPlayer.isPlaying());
	}

	private int getDrawableId(String name) {
		return screen.getResources().getIdentifier(name, "drawable", screen.getPackageName());
	}
}
