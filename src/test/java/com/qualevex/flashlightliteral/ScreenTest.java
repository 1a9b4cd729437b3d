/*
 * Tests of the screen-light activity, reached the way a user reaches it: launch the torch, click
 * btnScreen1, then start the activity it asked for. The toggle test sets the system brightness
 * before clicking, so that the off state can be checked against it.
 */
package com.qualevex.flashlightliteral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

	/** The screen light, reached from the launcher through btnScreen1. */
	static Activity screenLight() throws Exception {
		Activity torch = Device.launch(80);
		torch.findViewById(R.id.btnScreen1).performClick();
		return Device.follow(torch);
	}

	/**
	 * Assumes the ScreenRelative background is a ColorDrawable; any other drawable makes the cast
	 * throw.
	 */
	private static int background(Activity activity) {
		return ((ColorDrawable) activity.findViewById(R.id.ScreenRelative).getBackground()).getColor();
	}

	@Test
	public void toggleLightsWhiteAtFullBrightnessThenGoesBlackAtSystemLevel() throws Exception {
		Activity activity = screenLight();
		// 51 of 255 is the system level that the off state goes back to, a window brightness of
		// 51/255 = 0.2.
		Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
		View toggle = activity.findViewById(R.id.tglOnOffScreenlight);
		View btnLed2 = activity.findViewById(R.id.btnLed2);
		View btnScreen2 = activity.findViewById(R.id.btnScreen2);

		toggle.performClick();
		assertEquals(Color.WHITE, background(activity));
		assertEquals(View.INVISIBLE, btnLed2.getVisibility());
		assertEquals(View.INVISIBLE, btnScreen2.getVisibility());
		// The on state sets window brightness to exactly 1.0, whatever the system setting.
		assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);

		toggle.performClick();
		assertEquals(Color.BLACK, background(activity));
		assertEquals(View.VISIBLE, btnLed2.getVisibility());
		assertEquals(View.VISIBLE, btnScreen2.getVisibility());
		// The tolerance covers float rounding of 51/255f.
		assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001);
	}

	@Test
	public void ledButtonOpensTorch() throws Exception {
		Activity activity = screenLight();

		activity.findViewById(R.id.btnLed2).performClick();
		assertTrue(Device.follow(activity) instanceof FlashlightActivity);
	}
}
