/*
 * Shows a menu screen where eight images slide sideways across the layout while three click
 * handlers each open another screen. onCreate sets up the ad SDK, inflates the layout, then starts
 * one TranslateAnimation per image. The handlers take a single View and return void, the form a
 * layout onClick attribute binds to. Back presses share the static back_pressed timestamp, so
 * leaving takes two presses within two seconds.
 */
package com.rensalor.egg2015;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppSDK;

public class Again extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so the SDK is set up before any view of
		// this screen exists.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_again);
		
		
		
		
		ImageView image3 = (ImageView) findViewById(R.id.imageView1);

		// Arguments are fromX, toX, fromY, toY in pixels, so this image moves 2000 px (from -600
		// to 1400) in 58 s, about 34 px per second, and stays level.
		TranslateAnimation anim3 = new TranslateAnimation(-600, 1400, 0, 0);

		anim3.setDuration(58000);
		anim3.setFillAfter(true);
		// With INFINITE repeats in the default restart mode, the image jumps back to its start
		// after each pass and never reaches a final end.
		anim3.setRepeatCount(Animation.INFINITE);
		image3.startAnimation(anim3);



		ImageView image4 = (ImageView) findViewById(R.id.imageView2);

		TranslateAnimation anim4 = new TranslateAnimation(-800, 1400, 0, 0);

		anim4.setDuration(48000);
		anim4.setFillAfter(true);
		anim4.setRepeatCount(Animation.INFINITE);
		image4.startAnimation(anim4);

		ImageView image5 = (ImageView) findViewById(R.id.imageView3);

		TranslateAnimation anim5 = new TranslateAnimation(-1700, 1400, 0, 0);

		anim5.setDuration(68000);
		anim5.setFillAfter(true);
		anim5.setRepeatCount(Animation.INFINITE);
		image5.startAnimation(anim5);

		ImageView image6 = (ImageView) findViewById(R.id.imageView4);

		TranslateAnimation anim6 = new TranslateAnimation(-1500, 1400, 0, 0);

		anim6.setDuration(58000);
		anim6.setFillAfter(true);
		anim6.setRepeatCount(Animation.INFINITE);
		// Delays the start by 35 s, so this group of images enters well after the first group.
		anim6.setStartOffset(35000);
		image6.startAnimation(anim6);

		ImageView image7 = (ImageView) findViewById(R.id.imageView5);

		TranslateAnimation anim7 = new TranslateAnimation(-1700, 1400, 0, 0);

		anim7.setDuration(48000);
		anim7.setFillAfter(true);
		anim7.setRepeatCount(Animation.INFINITE);
		anim7.setStartOffset(35000);
		image7.startAnimation(anim7);

		ImageView image8 = (ImageView) findViewById(R.id.imageView6);

		TranslateAnimation anim8 = new TranslateAnimation(-800, 1400, 0, 0);

		anim8.setDuration(48000);
		anim8.setFillAfter(true);
		anim8.setRepeatCount(Animation.INFINITE);
		anim8.setStartOffset(35000);
		image8.startAnimation(anim8);

		ImageView image9 = (ImageView) findViewById(R.id.imageView7);

		// No repeat count is set, so this image makes a single 38 s pass, and fillAfter holds it
		// at +1400 afterwards.
		TranslateAnimation anim9 = new TranslateAnimation(600, 1400, 0, 0);
		anim9.setDuration(38000);
		anim9.setFillAfter(true);

		image9.startAnimation(anim9);

		ImageView image10 = (ImageView) findViewById(R.id.imageView8);

		TranslateAnimation anim10 = new TranslateAnimation(200, 1400, 0, 0);
		anim10.setDuration(38000);
		anim10.setFillAfter(true);

		image10.startAnimation(anim10);



	}
	
	/**
	 * Starts the next screen without calling finish, so this menu stays in the back stack
	 * underneath it.
	 */
	public void onClick(View v) {

		Intent intent = new Intent(Again.this, MainActivity.class);

		startActivity(intent);

	}
	public void onClick3(View v) {

		Intent intent = new Intent(Again.this, MainActivity1.class);

		startActivity(intent);

	}
	public void onClick2(View v) {

		Intent intent = new Intent(Again.this, OnePlayer.class);

		startActivity(intent);

	}
	
	/**
	 * Static, so the value lasts for the life of the process and is shared by all instances; it
	 * starts at 0, so the first press always shows the toast.
	 */
	private static long back_pressed;

	@Override
	public void onBackPressed() {

		// If the first press is at 10,000 ms, a second press at 11,500 ms passes (12,000 > 11,500)
		// and exits, while a second press at 12,500 ms only shows the toast again.
		if (back_pressed + 2000 > System.currentTimeMillis())
			super.onBackPressed();
		else
			Toast.makeText(getBaseContext(), "Press again to exit!", Toast.LENGTH_SHORT)
					.show();
		// Updated after every press, so each toast opens a fresh two-second window.
		back_pressed = System.currentTimeMillis();
	}
	
	@Override
	public void onResume() {
		super.onResume();


	}
	
	@Override
	public void onPause() {
		super.onPause();
		


	}

}
