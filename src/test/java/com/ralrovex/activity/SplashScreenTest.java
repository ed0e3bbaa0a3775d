/*
 * Checks that SplashScreen, when the Advertisment extra is "true", shows the advert link in its
 * WebView and stays open until the close button is clicked. Otherwise it finishes at once. start()
 * builds the launch intent with both extras and runs the activity through setup.
 */
package com.ralrovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	/**
	 * The link is never fetched; the WebView shadow only records it as the last loaded URL.
	 */
	private static final String LINK = "http://localhost/advert.html";

	@Test
	public void showsTheAdvertUntilClosed() {
		SplashScreen splash = start("true");
		WebView webview = splash.findViewById(R.id.splashscreenwebview);
		assertEquals(LINK, shadowOf(webview).getLastLoadedUrl());
		assertFalse(splash.isFinishing());
		splash.findViewById(R.id.CloseAdv).performClick();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void finishesWithoutAnAdvertOrWithFalseInAnyCase() {
		assertTrue(start(null).isFinishing());
		// A null value and an upper-case "FALSE" both make the activity finish during setup.
		assertTrue(start("FALSE").isFinishing());
	}

	private SplashScreen start(String advert) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class)
				.putExtra("Advertisment", advert).putExtra("AdvertismentImageLink", LINK);
		return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
	}
}
