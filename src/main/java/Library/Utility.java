/*
 * Static helpers that read or change device state for an activity: keeping the screen on, reading
 * the battery percent from the sticky battery broadcast, and mapping the system brightness setting
 * to the window brightness. Brightness changes touch only this activity's window attributes, never
 * the system setting.
 */
package Library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.WindowManager;

public class Utility {

	/**
	 * Keeps the screen on while the activity's window shows, or lets it turn off again.
	 */
	public static void SetKeepScreenOn(Activity activity, boolean keepOn) {
		if (keepOn) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * The battery level in percent, read from the sticky battery broadcast.
	 */
	public static int getCurrentBatteryLevel(Context context) {
		Intent battery = context.registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Multiplying before dividing keeps precision in integer math: level 21 of scale 50 gives
		// 2100 / 50 = 42.
		return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
				/ battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
	}

	/**
	 * Sets the window's brightness, from 0 (darkest) to 1 (brightest).
	 */
	public static void setScreenBrightness(Activity activity, float brightness) {
		// The attributes take effect only once they are passed back through setAttributes.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = brightness;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * The system's brightness setting (0 to 255) as a window brightness from 0 to 1.
	 */
	public static float getBrightnessLevel(Context context) {
		// When the setting is missing, the default of 255 gives full brightness 1.0. A setting of
		// 51 gives 0.2.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
	}
}
