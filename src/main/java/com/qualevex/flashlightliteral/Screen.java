/*
 * Turns the whole display into a light. One toggle paints the layout white and forces full window
 * brightness; pressing it again paints it black and applies the brightness read from Utility. The
 * switch buttons are hidden while the light is on, and isScreenOn, starting false, decides which
 * branch a click takes.
 */
package com.qualevex.flashlightliteral;

import Library.Dialogs;
import Library.Get;
import Library.Utility;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

public class Screen extends Activity {
private RelativeLayout bgRelative;
private boolean isScreenOn;
/**
 * Holds the brightness read back from Utility when the light is turned off; only that branch uses
 * it.
 */
private float BackLightValue;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screen);
		
		
		Utility.SetKeepScreenOn(this, true);
		
		// Layout Element
				
				bgRelative = findViewById(R.id.ScreenRelative);
	
		// Buttons for switching to the flashlight
				Button btnLed2 =  findViewById(R.id.btnLed2);
						
				Button btnScreen2 =  findViewById(R.id.btnScreen2);

				// Hands this activity and FlashlightActivity.class to Get.GetIntentActivity to go
				// back to the LED torch.
				btnLed2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
								
										
				Get.GetIntentActivity(Screen.this, FlashlightActivity.class);
												
				}
				});
					
				ToggleButton tglOnOff = findViewById(R.id.tglOnOffScreenlight);
				// The toggle's own checked state is ignored, and isScreenOn alone picks the
				// branch, so the two stay in step only through these clicks.
				tglOnOff.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						if (isScreenOn) {
							
							isScreenOn = false;
							
							bgRelative.setBackgroundColor(Color.BLACK);
							
							tglOnOff.setBackgroundResource(R.drawable.off_white_00);
							
							// Show the buttons again
							btnLed2.setVisibility(View.VISIBLE);
							btnScreen2.setVisibility(View.VISIBLE);
							
							
							//Set the brightness back to what it was
							BackLightValue = Utility.getBrightnessLevel(Screen.this);
							
						    // Window screenBrightness runs from 0 to 1, and a negative value means
						    // the system preference; the modified attributes must be passed to
						    // setAttributes for the change to apply.
						    LayoutParams lp = getWindow().getAttributes();
							 lp.screenBrightness = BackLightValue;
							 getWindow().setAttributes(lp);
							 
				
						} else {
							
							bgRelative.setBackgroundColor(Color.WHITE);
							
							tglOnOff.setBackgroundResource(R.drawable.on_yellow_00);
							
							isScreenOn = true;
							
							// Hide the buttons while the screen light is on
							btnLed2.setVisibility(View.INVISIBLE);
							// INVISIBLE keeps the buttons' space in the layout, so nothing shifts
							// when they are shown again.
							btnScreen2.setVisibility(View.INVISIBLE);
							
							// Full window brightness gives the brightest white screen.
							Utility.setScreenBrightness(Screen.this,LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
							
						}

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
	        	Dialogs.getOpenFacebookIntent(this,"YOUR_FACEBOOK_PAGE_ID");
	            return true;
	            
	        case R.id.action_Support:	                
	        	Dialogs.SupportApp(this);    
	            return true;
	  	              
	        case R.id.action_Apps:
	        	try {
	        		// The store app link is tried first, and the web page opens if no app can
	        		// handle it.
	        		startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:ExampleDev")));
	        	} catch (Exception e) {
	        		startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
	        		e.printStackTrace();
	        	}
	            return true;
	            
	        case R.id.action_About:
	        	Dialogs.AboutApp(this,"\nJust flashlight and screen light to use phone like a torch. \n...with flashlight widget. :)\n", getResources().getString(R.string.app_name));

	            return true;
	            
	        default:
	            // Items not handled here go to the superclass, which returns false.
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	
}
