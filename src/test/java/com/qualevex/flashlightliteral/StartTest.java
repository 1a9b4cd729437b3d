/*
 * Checks the launch path with the battery at 42 percent. The launcher intent must start
 * FlashlightActivity, which shows the level as text and sets the keep-screen-on and fullscreen
 * flags on its window. 42 is even, so it survives the level and scale encoding in Device.launch
 * exactly.
 */
package com.qualevex.flashlightliteral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsTorchScreenShowingBatteryAndKeepingScreenOn() throws Exception {
		Activity activity = Device.launch(42);

		assertTrue(activity instanceof FlashlightActivity);
		assertEquals("42", ((TextView) activity.findViewById(R.id.tvBatteryStatusFlashlight)).getText().toString());
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}
}
