/*
 * Drives the camera LED as a torch from one toggle, with a button that hands over to the Screen
 * light and an options menu of links and dialogs. A toggle click checks for a flash feature, then
 * calls flashLightOn or flashLightOff according to isFlashOn. Both methods change the button image
 * and play a shutter sound before they flip the flag. The open Camera is held in the static field
 * cam, and the screen button, onStop, onDestroy and back all release it and set it to null.
 * StartApp ad calls are wired into creation and the resume, pause and back events.
 */
package com.qualevex.flashlightliteral;

import Library.Dialogs;
import Library.Get;
import Library.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ToggleButton;

import com.startapp.android.publish.StartAppAd;

public class FlashlightActivity extends Activity {
	
	/**
	 * Static, so one camera handle is shared by all instances of this activity; null means no
	 * camera is held, and every release path checks for it before calling release().
	 */
	public static Camera cam = null ;
    /**
     * Records whether the torch is lit; the click handler uses this flag, not the ToggleButton's
     * checked state, to choose between on and off.
     */
    private boolean isFlashOn = false;
	/**
	 * Set on each toggle click from the package manager; while it is false, flashLightOn and
	 * flashLightOff skip their whole body.
	 */
	private boolean hasFlash;
    
	String tag = "Events";
	ToggleButton tglOnOff;
	
	MediaPlayer mp;
	// Start App
			StartAppAd startAppAd = new StartAppAd(this);
			public void setStartAppAds(){
				 StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID"); 	
			}

   /** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before setContentView, so this comes ahead of
		// inflating the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		StartAppAd.showSplash(this, savedInstanceState);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flashlight);
		
		setStartAppAds();
		
		Utility.SetKeepScreenOn(this, true);
	
		// The battery level is read once, at creation, and this class does not refresh the text
		// afterwards.
		Get.setTextTV(this,
				R.id.tvBatteryStatusFlashlight,
				Utility.getCurrentBatteryLevel(this) + "");
	
		 tglOnOff = findViewById(R.id.tglOnOffFlashlight);


		tglOnOff.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				hasFlash = getApplicationContext().getPackageManager()
						.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

				// A device without a flash gets the alert, but the on/off branch below still runs;
				// with hasFlash false both torch methods skip their body, so nothing else changes.
				if (!hasFlash) {

					showDevicesFlashAlert();

				}

				// If Led is on clicked for turn it off or otherwise
				if (isFlashOn) {
					// turn off flash
					flashLightOff(v);

				} else {
					// turn on flash
					flashLightOn(v);

				}

			}
		});
	
		// Button for switching to the screen light
		Button btnScreen1 = findViewById(R.id.btnScreen1);
		btnScreen1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// turn off flash if it was on
				if (cam != null) {
					// The camera is released before switching, and the flag and toggle are reset
					// to match, so returning here starts from off.
					cam.release();
					cam = null;
					isFlashOn = false;
					tglOnOff.setChecked(false);
					tglOnOff.setBackgroundResource(R.drawable.off_white);

				}
				 
				Get.GetIntentActivity(FlashlightActivity.this, Screen.class);
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_Fb_Like:
			Dialogs.getOpenFacebookIntent(this, "YOUR_FACEBOOK_PAGE_ID");
			return true;

		case R.id.action_Support:
			Dialogs.SupportApp(this);
			return true;

		case R.id.action_Apps:
			try {
				// The market: scheme opens the store app; if no activity can handle it,
				// startActivity throws and the catch opens the web store page instead.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:ExampleDev")));
			} catch (Exception e) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
				e.printStackTrace();
			}
			return true;

		case R.id.action_About:
			Dialogs.AboutApp(
					this,
					"\nJust flashlight and screen light to use phone like a torch. \n...with flashlight widget. :)\n",
					getResources().getString(R.string.app_name));

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

		
		
	/**
	 * Shows error alert dialog if device hasn't flash led feature
	 * */
	private void showDevicesFlashAlert() {

		// The OK button passes the user on to Screen, which lights the display instead of the LED.
		AlertDialog alert = new AlertDialog.Builder(FlashlightActivity.this)
				.create();
		alert.setTitle("Error! ");
		alert.setMessage("Sorry! .. Your device doesn't have a flash!");
		alert.setButton("ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				Get.GetIntentActivity(FlashlightActivity.this, Screen.class);

			}
		});

		alert.show();
		
	}
	
	/**
	 * Change image of power button
	 * */
	private void toggleButtonImage(){
		
		if(isFlashOn){
			
			tglOnOff.setBackgroundResource(R.drawable.off_white);
			
		}else{
			
			tglOnOff.setBackgroundResource(R.drawable.on_yellow);
			
		}
		
	}
	
	/**
	 * Play sound 
	 * */
	private void  playSound(){
		
		// The clip depends on the flag before it flips: false (turning on) picks camera_shutter01,
		// true (turning off) picks camera_shutter03.
		if(isFlashOn){
			
			mp = MediaPlayer.create(FlashlightActivity.this, R.raw.camera_shutter03);
			
		}else{
			
			mp =MediaPlayer.create(FlashlightActivity.this, R.raw.camera_shutter01);
			
		}
		
		mp.setOnCompletionListener(new OnCompletionListener() {
	
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Every call creates a new MediaPlayer, so each one releases itself when its clip
				// ends.
				mp.release();
			}
		});
		mp.start();
		
	}
	

    public void flashLightOn(View view) {

    	 try{
    	 
    	 
     	if (hasFlash) {

     		Log.i("info", "torch is turned on!");
     		
    		// Torch mode is set through the camera parameters and takes effect once the preview
    		// starts.
    		cam = Camera.open();
    		Camera.Parameters p = cam.getParameters();
    		p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    		cam.setParameters(p);
    		cam.startPreview();
     		
     		// The image and the sound both read isFlashOn before it flips, so they show the new
     		// state. Keep these calls after the camera is on and ahead of the assignment.
     		toggleButtonImage();
    		playSound();
    		isFlashOn = true;

    	}
     	}catch(Exception e){
     		e.printStackTrace();
     		// If opening or configuring the camera throws, the toggle, which flipped itself on the
     		// click, is unchecked again, and isFlashOn stays false.
     		tglOnOff.setChecked(false);
     	}
    }
	
	public void flashLightOff(View view) {
		
		try{
		if (hasFlash) {

    		Log.i("info", "torch is turned off!");
    		// As in flashLightOn, the image and sound run while isFlashOn is still true, which
    		// gives off_white and camera_shutter03.
    		toggleButtonImage();
    		playSound();
    		
    		// The preview stops before release, and cam is set to null so the other release paths
    		// skip it.
    		cam.stopPreview();
    		cam.release();
    		cam = null;
    		isFlashOn = false;

    	}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
 
	@Override
	protected void onStop() {

		// on stop release the camera
		super.onStop();
		// Leaving the screen turns the torch off and resets the flag and the toggle, so the
		// activity comes back in the off state.
		if (cam != null) {
			cam.release();
			cam = null;
			isFlashOn = false;
			tglOnOff.setChecked(false);
			tglOnOff.setBackgroundResource(R.drawable.off_white);
		}

	}

	@Override
	protected void onDestroy() {
		// on destroy release the camera
		super.onDestroy();
		if (cam != null) {
			cam.release();
			cam = null;
		}
	}
	
	public void onBackPressed() {
		
		// Back releases the camera but leaves isFlashOn and the toggle unchanged, because the
		// activity is finishing.
		if (cam != null) {
			cam.release();
			cam = null;
		}
		
		// Start App
		startAppAd.onBackPressed();
		super.onBackPressed();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Start App
		startAppAd.onResume();
		Log.d(tag, "In the onResume() event");
	}

	public void onPause() {
		super.onPause();
		// Start App
		startAppAd.onPause();
		Log.d(tag, "In the onPause() event");
	}

	
}
