/*
 * Shows simple dialogs and opens outside pages: an about box, the app's store page and a Facebook
 * page. Both page openers go through openWithFallback, which starts an ACTION_VIEW intent for the
 * app URI and, if that throws, one for the web URL.
 */
package Library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

public class Dialogs {

	/**
	 * Shows a dialog with the given title and message, closed by its OK button.
	 */
	public static void AboutApp(Activity activity, String message, String title) {
		// A null listener is enough here, because an AlertDialog button dismisses the dialog after
		// its click.
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	/**
	 * Opens this app's store page, for the user to rate it.
	 */
	public static void SupportApp(Activity activity) {
		// The package name is the store id, so the page always matches the installed package.
		String id = activity.getPackageName();
		openWithFallback(activity, "market://details?id=" + id,
				"https://play.google.com/store/apps/details?id=" + id);
	}

	/**
	 * Opens the Facebook page in the Facebook app, or in the browser without it.
	 */
	public static void getOpenFacebookIntent(Activity activity, String pageId) {
		openWithFallback(activity, "fb://page/" + pageId, "https://www.facebook.com/" + pageId);
	}

	// The app's scheme needs an app to handle it. Without one, startActivity throws and the web
	// page opens instead.
	private static void openWithFallback(Activity activity, String appUri, String webUri) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUri)));
		} catch (Exception e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
			e.printStackTrace();
		}
	}
}
