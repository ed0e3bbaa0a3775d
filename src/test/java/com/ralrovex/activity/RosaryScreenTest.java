/*
 * Checks that the package's launch intent targets RosaryScreen and that its four menu buttons each
 * start their own screen. Starts are read from the shadow's queue of started intents, one per
 * click, without building the target activities.
 */
package com.ralrovex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RosaryScreenTest {

	@Test
	public void launchIntentOpensTheMenuWhoseButtonsStartTheirScreens() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(RosaryScreen.class.getName(), launch.getComponent().getClassName());

		RosaryScreen menu = Robolectric.buildActivity(RosaryScreen.class, launch).setup().get();
		int[] buttons = {R.id.AlfarahButton, R.id.AlhozonButton, R.id.AlmagdButton, R.id.AlnourButton};
		// Parallel to buttons: index i is the screen that button i must start.
		Class<?>[] screens = {JoyfulScreen.class, Sorrowful.class, Glorious.class, Luminous.class};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked only
			// against its own start.
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
