/*
 * Tests of the options menu. Each test clicks menu items through the shadow activity and checks
 * the URI of the intent each item starts, or checks the About dialog. The second test reaches the
 * screen light and turns on activity checking, so that app-scheme intents with no handler fail. It
 * then registers a fake browser for each web URL, so only the fallback resolves.
 */
package com.qualevex.flashlightliteral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static final String STORE = "https://play.google.com/store/apps/";

	/**
	 * Robolectric records started intents without running them, so each call takes the one intent
	 * this click produced.
	 */
	private static String opens(Activity activity, int item) {
		shadowOf(activity).clickMenuItem(item);
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void itemsOpenStoreAndFacebookAppsAndAboutShowsAppName() throws Exception {
		Activity activity = Device.launch(80);

		assertEquals("market://search?q=pub:ExampleDev", opens(activity, R.id.action_Apps));
		assertEquals("market://details?id=com.qualevex.flashlightliteral", opens(activity, R.id.action_Support));
		assertEquals("fb://page/YOUR_FACEBOOK_PAGE_ID", opens(activity, R.id.action_Fb_Like));

		shadowOf(activity).clickMenuItem(R.id.action_About);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Flashlight Literal", shadowOf(about).getTitle().toString());
		assertEquals("\nJust flashlight and screen light to use phone like a torch. \n...with flashlight widget. :)\n",
				shadowOf(about).getMessage().toString());
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dismissal that the click posted run before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());
	}

	@Test
	public void screenLightItemsFallBackToWebPagesWithoutStoreOrFacebookApp() throws Exception {
		Activity screen = ScreenTest.screenLight();
		// With checkActivities on, startActivity throws for an intent that nothing resolves, which
		// sends openWithFallback to its web URL.
		shadowOf(screen.getApplication()).checkActivities(true);
		String[] pages = { STORE + "developer?id=ExampleDev",
				STORE + "details?id=com.qualevex.flashlightliteral",
				"https://www.facebook.com/YOUR_FACEBOOK_PAGE_ID" };
		for (String page : pages) {
			// The browser entry must match each web intent exactly, action and URI, so that it
			// resolves.
			ResolveInfo browser = new ResolveInfo();
			browser.activityInfo = new ActivityInfo();
			browser.activityInfo.packageName = "browser";
			browser.activityInfo.name = "Browser";
			shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
					new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		}

		assertEquals(pages[0], opens(screen, R.id.action_Apps));
		assertEquals(pages[1], opens(screen, R.id.action_Support));
		assertEquals(pages[2], opens(screen, R.id.action_Fb_Like));
	}
}
