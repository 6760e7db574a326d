/*
 * Runs one timed tapping level in which the player must tap a button 200 times before a 50-second
 * countdown ends. Each tap shakes the button, lowers count, shows it in textView1 and plays a
 * sound from a SoundPool loaded from assets. Reaching zero cancels the timer and sets count3 to 4,
 * while the timer running out with taps left sets it to 1. onCreateDialog reads count3 to build a
 * win or lose dialog that restarts this screen, moves to OnePlayer5 or opens Again. onResume
 * resets count and restarts the countdown, and onPause stops it.
 */
package com.rensalor.egg2015;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

public class OnePlayer4 extends Activity {
	AlertDialog.Builder ad;
	/**
	 * Taps still needed to win, counted down from 200 and reset to 200 on every resume.
	 */
	int count = 200;
	/**
	 * Outcome code read by onCreateDialog: 1 builds the lose dialog and 4 builds the win dialog.
	 */
	int count3 = 0;
	Button butCrowsCounter, butCrowsCounter3;
	SoundPool mSoundPool;
	AssetManager assets;
	int cowSound, cowSound2, sheepSound, dogSound, duckSound, catSound;
	Context mContext;
	/**
	 * Marks the single dialog id handled by onCreateDialog.
	 */
	int countLoadedSound;
	private final int IDD_THREE_BUTTONS = 0;
	private CountDownTimer countDownTimer;
	/**
	 * Countdown length in milliseconds, 50 * 1000 = 50000, shown as 50 seconds.
	 */
	private final long startTime = 50 * 1000;
	private final long interval = 1 * 1000;
	public TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Starts the StartApp SDK before the layout is set, with an age preference of 10.
		StartAppSDK.init(this, "101422748", "201038318", new SDKAdPreferences().setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneplayer4);
		text = (TextView) findViewById(R.id.timer);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends the starting seconds, 50000 / 1000 = 50, to whatever text the timer view already
		// holds.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		countDownTimer.start();
		mContext = this;
		// At most three sounds can play at once on the music stream.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		assets = getAssets();
		cowSound = loadSound("1.wav");
		cowSound2 = loadSound("2.wav");

		Button image = (Button) findViewById(R.id.butCrowsCounter);
		// Slides the tap button in from 1400 pixels to the left over one second, and setFillAfter
		// keeps it at its end position.
		TranslateAnimation anim = new TranslateAnimation(-1400, 0, 0, 0);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		image.startAnimation(anim);

		EditText image12 = (EditText) findViewById(R.id.textView1);
		TranslateAnimation anim12 = new TranslateAnimation(-1400, 0, 0, 0);
		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		image12.startAnimation(anim12);

		ImageView image3 = (ImageView) findViewById(R.id.imageView1);
		// The background images drift left to right with different start points and durations, and
		// repeat forever, so they move out of step with each other.
		TranslateAnimation anim3 = new TranslateAnimation(-600, 1400, 0, 0);
		anim3.setDuration(58000);
		anim3.setFillAfter(true);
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
		// A 35-second offset holds this group back until most of the first pass has played.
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
		// Unlike the drifting images above, these two run once over 38 seconds and then stay at
		// their end position.
		TranslateAnimation anim9 = new TranslateAnimation(600, 1400, 0, 0);
		anim9.setDuration(38000);
		anim9.setFillAfter(true);
		image9.startAnimation(anim9);
		ImageView image10 = (ImageView) findViewById(R.id.imageView8);
		TranslateAnimation anim10 = new TranslateAnimation(200, 1400, 0, 0);
		anim10.setDuration(38000);
		anim10.setFillAfter(true);
		image10.startAnimation(anim10);

		butCrowsCounter3 = (Button) findViewById(R.id.imageView99);
		// Asks before restarting. Yes launches a fresh copy of this screen and cancels this timer
		// so its onFinish cannot show a result over the closing screen.
		butCrowsCounter3.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnePlayer4.this);
				alertDialog.setTitle("Play again?");
				alertDialog.setMessage("Play again?");
				alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(OnePlayer4.this, OnePlayer4.class);
						startActivity(intent);
						countDownTimer.cancel();
						finish();
					}
				});
				alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}

				});
				alertDialog.show();
			}
		});

		butCrowsCounter = (Button) findViewById(R.id.butCrowsCounter);
		final Animation shakeanimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		butCrowsCounter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both checks run on the same tap, so the tap that takes count from 1 to 0 wins at
				// once.
				if (count >= 1) {
					butCrowsCounter.startAnimation(shakeanimation);
					TextView tvHello = (TextView) findViewById(R.id.textView1);
					tvHello.setText("" + --count);
					playSound(cowSound);
				}
				if (count <= 0) {
					// count3 must be set before showDialog, because the platform calls
					// onCreateDialog only the first time an id is shown and reuses that dialog
					// afterwards.
					count3 = 4;
					countDownTimer.cancel();
					showDialog(IDD_THREE_BUTTONS);
					text.setText("");
					Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					vibrator.vibrate(500);

				}
			}
		});
	}

	protected void playSound(int sound) {

		// Ids of zero or below play nothing, including the -1 that loadSound returns when an asset
		// can't be opened.
		if (sound > 0)
			mSoundPool.play(sound, 1, 1, 1, 0, 1f);
	}

	/**
	 * Loads an asset into the SoundPool and returns its sound id. It returns -1 and shows a toast
	 * with the file name when the file can't be opened. The descriptor is closed after load is
	 * called.
	 */
	private int loadSound(String fileName) {
		AssetFileDescriptor afd;
		try {
			afd = assets.openFd(fileName);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, " " + fileName, Toast.LENGTH_SHORT).show();
			return -1;
		}
		int sound = mSoundPool.load(afd, 1);
		try {
			afd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sound;
	}

	/**
	 * Replaces the default back action with a confirmation, so the level ends only on Yes, which
	 * also stops the countdown.
	 */
	public void onBackPressed() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnePlayer4.this);
		alertDialog.setTitle("Exit?");
		alertDialog.setMessage("Do you really want to exit?");
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				countDownTimer.cancel();
				finish();
			}
		});
		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();

			}

		});

		alertDialog.show();
	}

	public void onResume() {
		super.onResume();
		TextView tvHello = (TextView) findViewById(R.id.textView1);
		tvHello.setText("CLICK CLICK CLICK");
		// Each return to the foreground starts the level over with 200 taps.
		count = 200;

		// Cancelled first, so the start in onCreate leaves no second countdown running.
		countDownTimer.cancel();
		countDownTimer.start();
	}

	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		super.onPause();
		// Stops the countdown while the screen is hidden. onResume then restarts it from the full
		// 50 seconds rather than resuming.
		countDownTimer.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound pool's native resources once the activity is gone.
		mSoundPool.release();
	}

	protected Dialog onCreateDialog(int id) {
		AlertDialog dialog1 = null;

		// The dialog's buttons depend on count3 when this runs. Every choice starts another screen
		// and finishes this one, and setCancelable(false) keeps the player from dismissing the
		// result without choosing.
		switch (id) {
		case IDD_THREE_BUTTONS:

			AlertDialog.Builder builder = new AlertDialog.Builder(OnePlayer4.this);
			if (count3 == 1) {
				builder.setMessage("YOU LOSE!").setCancelable(false).setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(OnePlayer4.this, OnePlayer4.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				}).setNegativeButton("MENU", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(OnePlayer4.this, Again.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				});
			}
			// The win dialog adds a third, neutral button that leads to OnePlayer5.
			if (count3 == 4) {
				builder.setMessage("YOU WIN!").setCancelable(false).setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(OnePlayer4.this, OnePlayer4.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				}).setNeutralButton("NEXT LEVEL", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(OnePlayer4.this, OnePlayer5.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				}).setNegativeButton("MENU", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(OnePlayer4.this, Again.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				});
			}
			dialog1 = builder.create();
			break;
		}
		return dialog1;
	}

	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			// With taps remaining when time runs out, the player loses: count3 becomes 1 so the
			// lose dialog is built.
			if (count > 0) {
				text.setText("");
				Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 1;
				showDialog(IDD_THREE_BUTTONS);

			}
			if (count == 0) {
				text.setText("");
				Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				v2.vibrate(500);
				// A count3 of 2 matches neither branch in onCreateDialog.
				count3 = 2;

				showDialog(IDD_THREE_BUTTONS);

			}
			if (count3 == 4) {
				text.setText("");
				Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 2;

				showDialog(IDD_THREE_BUTTONS);

			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Shows whole seconds left, rounded down: 49500 ms displays as 49.
			text.setText("" + millisUntilFinished / 1000);
		}

	}
}
