/*
 * Checks that RosaryDialog shows its message right-aligned with OK and Cancel buttons, and that
 * clicking either one dismisses the dialog and reports the click to onClicked. The loop builds a
 * fresh dialog for each button. Each anonymous subclass adds its which value to one shared list,
 * so the final assertion checks both order and values.
 */
package com.ralrovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RosaryDialogTest {

	@Test
	public void showsTheMessageRightAlignedAndReportsEachButton() {
		RosaryScreen screen = Robolectric.buildActivity(RosaryScreen.class).setup().get();
		List<Integer> reported = new ArrayList<>();
		for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			AlertDialog dialog = new RosaryDialog(screen, R.string.app_name) {
				@Override
				public boolean onClicked(int which) {
					return reported.add(which);
				}
			}.show();
			TextView message = (TextView) shadowOf(dialog).getView();
			assertEquals(screen.getString(R.string.app_name), message.getText().toString());
			// The mask keeps only the horizontal bits, because the gravity may also carry vertical
			// flags.
			assertEquals(Gravity.RIGHT, message.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
			assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

			dialog.getButton(button).performClick();
			// Idling runs any work the click posted to the main looper before the isShowing check.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
		// onClicked receives 1 for OK and 0 for Cancel, not the framework's negative
		// BUTTON_POSITIVE and BUTTON_NEGATIVE constants.
		assertEquals(Arrays.asList(1, 0), reported);
	}
}
