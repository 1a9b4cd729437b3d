/*
 * Robolectric test helpers that play the device. launch sends a sticky battery broadcast and then
 * starts the launcher activity. follow runs pending main-looper work, then starts whatever
 * activity the previous one asked for. Both build their activities through start.
 */
package com.qualevex.flashlightliteral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Robolectric as the device: a battery, and activities started as Android starts them. */
class Device {

	/** Starts the app from the launcher intent that the manifest declares. */
	static Activity launch(int batteryPercent) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The percent is sent as a level over a scale of 50, so 42 becomes 21/50, which reads back
		// as 42. An odd percent comes back one lower.
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, batteryPercent / 2)
				.putExtra(BatteryManager.EXTRA_SCALE, 50));
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Starts the activity that the given one last asked for. */
	static Activity follow(Activity from) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		return start(shadowOf(from).getNextStartedActivity());
	}

	private static Activity start(Intent intent) throws Exception {
		// The intent must name an explicit component, or getComponent gives null.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
