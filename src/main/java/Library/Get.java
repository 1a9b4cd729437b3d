/*
 * Two static shortcuts on an Activity: setting a TextView's text by view id, and starting another
 * activity by class with an explicit intent.
 */
package Library;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

public class Get {

	/**
	 * Sets the text of the activity's TextView with the given id.
	 */
	public static void setTextTV(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/**
	 * Starts the given activity from this one.
	 */
	public static void GetIntentActivity(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}
}
