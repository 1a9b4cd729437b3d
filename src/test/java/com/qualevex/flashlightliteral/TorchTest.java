/*
 * Tests of the torch activity's camera handling. Each test sets whether the package manager
 * reports a camera flash, then launches. The camera is shared through the static
 * FlashlightActivity.cam, which the After method clears so that no camera carries into the next
 * test. torchOn is the precondition for the release checks. Those checks confirm both that the
 * shadow camera was released and that the static field was cleared.
 */
package com.qualevex.flashlightliteral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class TorchTest {

	@Before
	public void soundDecoder() {
		// Gives every media source an empty info, so Robolectric's MediaPlayer shadow can prepare
		// and play the sound instead of failing on an unknown source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	@After
	public void forgetCamera() {
		FlashlightActivity.cam = null;
	}

	private FlashlightActivity launchWithFlash(boolean hasFlash) throws Exception {
		// Set before launch, so the activity sees this value for its whole life.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, hasFlash);
		return (FlashlightActivity) Device.launch(80);
	}

	private FlashlightActivity torchOn() throws Exception {
		FlashlightActivity activity = launchWithFlash(true);
		activity.findViewById(R.id.tglOnOffFlashlight).performClick();
		return activity;
	}

	private static void assertReleased(Camera cam) {
		assertTrue(shadowOf(cam).isReleased());
		assertNull(FlashlightActivity.cam);
	}

	private static int image(View view) {
		// Identifies the image by the resource id its background drawable was created from, so it
		// can be compared with R.drawable constants.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void toggleTurnsTorchOnThenOffAndReleasesCamera() throws Exception {
		FlashlightActivity activity = torchOn();
		View toggle = activity.findViewById(R.id.tglOnOffFlashlight);
		// Kept before toggling off, because releasing clears the static field.
		Camera cam = FlashlightActivity.cam;
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
		assertTrue(shadowOf(cam).isPreviewing());
		assertEquals(R.drawable.on_yellow, image(toggle));
		assertTrue(activity.mp.isPlaying());

		toggle.performClick();
		assertReleased(cam);
		assertEquals(R.drawable.off_white, image(toggle));
	}

	@Test
	public void withoutFlashToggleAlertsAndOkOpensScreenLight() throws Exception {
		FlashlightActivity activity = launchWithFlash(false);

		activity.findViewById(R.id.tglOnOffFlashlight).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sorry! .. Your device doesn't have a flash!", shadowOf(alert).getMessage().toString());
		assertNull(FlashlightActivity.cam);

		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Device.follow(activity) instanceof Screen);
	}

	@Test
	public void screenButtonReleasesCameraAndOpensScreenLight() throws Exception {
		FlashlightActivity activity = torchOn();
		Camera cam = FlashlightActivity.cam;

		activity.findViewById(R.id.btnScreen1).performClick();
		assertReleased(cam);
		assertTrue(Device.follow(activity) instanceof Screen);
	}

	@Test
	public void torchTurnsOnAgainAfterLeavingForScreenLightOrHome() throws Exception {
		FlashlightActivity activity = torchOn();
		View toggle = activity.findViewById(R.id.tglOnOffFlashlight);

		// Leaving for the screen light turns the torch off, so the next toggle click must get a
		// camera again.
		activity.findViewById(R.id.btnScreen1).performClick();
		assertEquals(R.drawable.off_white, image(toggle));
		toggle.performClick();
		assertNotNull(FlashlightActivity.cam);

		// Calls onStop directly to stand for going home. The toggle must then still light the
		// torch.
		activity.onStop();
		toggle.performClick();
		assertTrue(shadowOf(FlashlightActivity.cam).isPreviewing());
	}

	@Test
	public void backReleasesCamera() throws Exception {
		FlashlightActivity activity = torchOn();
		Camera cam = FlashlightActivity.cam;

		activity.onBackPressed();
		assertReleased(cam);
	}
}
