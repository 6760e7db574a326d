/*
 * Runs one timed clicking round. A 55-second countdown runs while each press of the main button
 * shakes it, plays a sound and lowers a 200-click counter shown on screen. Reaching zero clicks
 * sets count3 to 4, cancels the timer and shows the win dialog. If the timer finishes first with
 * clicks left, count3 becomes 1 and the lose dialog is shown instead. onResume resets the counter
 * and restarts the countdown, onPause cancels it, and the dialog buttons restart this activity,
 * open the next level or open the menu.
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
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

public class OnePlayer2 extends Activity {

	AlertDialog.Builder ad;
	public TextView text;
	/**
	 * Clicks still needed; reset to 200 in onResume and lowered by one per counted press, never
	 * below zero.
	 */
	int count = 200;
	private CountDownTimer countDownTimer;
	AssetManager assets;
	SoundPool mSoundPool;
	Context mContext;
	/**
	 * Sound ids returned by loadSound; only cowSound and cowSound2 are assigned, so the rest stay
	 * 0.
	 */
	int cowSound, cowSound2, sheepSound, catSound, dogSound, duckSound,
			countLoadedSound;
	Button butCrowsCounter, butCrowsCounter3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The ad SDK is initialised before super.onCreate so it is ready before the layout exists.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",
				new SDKAdPreferences()
						.setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneplayer2);

		text = (TextView) findViewById(R.id.timer);
		text.setTextColor(Color.parseColor("#FFFFFF"));
		// Counts down 55000 ms with a tick every 1000 ms; onTick replaces the label with whole
		// seconds left.
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends "55" to the layout's timer text until the first tick overwrites it.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		countDownTimer.start();

		mContext = this;
		// At most three sounds play at once; further plays take over a stream by priority.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		assets = getAssets();

		// A missing asset makes loadSound return -1, which playSound then ignores.
		cowSound = loadSound("1.wav");
		cowSound2 = loadSound("2.wav");

		Button image = (Button) findViewById(R.id.butCrowsCounter);
		// Slides the button in from 1400 px to the left over one second; fillAfter keeps it at its
		// final place.
		TranslateAnimation anim = new TranslateAnimation(-1400, 0, 0, 0);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		image.startAnimation(anim);

		TextView image12 = (TextView) findViewById(R.id.textView1);
		text.setTextColor(Color.parseColor("#FFFFFF"));
		TranslateAnimation anim12 = new TranslateAnimation(-1400, 0, 0, 0);
		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		image12.startAnimation(anim12);

		ImageView image3 = (ImageView) findViewById(R.id.imageView1);
		// The background images drift left to right for 38 to 68 seconds. The first six of them
		// repeat forever, and the three with a 35-second offset wait that long before they first
		// move.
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
		// These two images start partway across and move only once, since no repeat count is set.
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
		// Asks first; Yes starts a fresh instance of this activity, cancels this instance's timer
		// and finishes it, while No only dismisses the question.
		butCrowsCounter3.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						OnePlayer2.this);

				// Setting Dialog Title
				alertDialog.setTitle("Play again?");

				// Setting Dialog Message
				alertDialog.setMessage("Play again?");

				alertDialog.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(OnePlayer2.this,
										OnePlayer2.class);
								startActivity(intent);
								countDownTimer.cancel();
								finish();
							}
						});

				alertDialog.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				// Showing Alert Message
				alertDialog.show();
			}

		});

		butCrowsCounter = (Button) findViewById(R.id.butCrowsCounter);
		final Animation shakeanimation = AnimationUtils.loadAnimation(this,
				R.anim.shake);

		// CROWS CLICKING
		butCrowsCounter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A press counts only while count is at least 1. On the 200th press count goes
				// from 1 to 0, and the check below then ends the round in that same click.
				if (count >= 1) {
					butCrowsCounter.startAnimation(shakeanimation);
					TextView tvHello = (TextView) findViewById(R.id.textView1);
					tvHello.setText("" + --count);
					playSound(cowSound);
				}
				// Win path: count3 is set to 4 before showDialog so onCreateDialog builds the win
				// dialog. Cancelling the timer keeps onFinish from running the lose branch
				// afterwards.
				if (count <= 0) {
					count3 = 4;
					countDownTimer.cancel();
					showDialog(IDD_THREE_BUTTONS);
					text.setText("");
					Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					v2.vibrate(500); // 0.5 second
				}

			}
		});
	}

	/**
	 * Ids from SoundPool.load are positive, so the -1 failure value and the unassigned 0 fields
	 * are skipped. Playback uses full volume on both channels, priority 1, no loop and normal
	 * rate.
	 */
	protected void playSound(int sound) {
		if (sound > 0)
			mSoundPool.play(sound, 1, 1, 1, 0, 1f);
	}

	/**
	 * Opens the asset's descriptor and hands it to the sound pool. Returns the pool's id, or -1
	 * after a toast naming the file when the asset cannot be opened.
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
			// A failure to close is only logged; the id from load is still returned.
			afd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sound;
	}

	/**
	 * Back asks for confirmation; Yes cancels the countdown before finishing so no tick or dialog
	 * fires on a closing activity.
	 */
	@Override
	public void onBackPressed() {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				OnePlayer2.this);

		// Setting Dialog Title
		alertDialog.setTitle("Exit?");

		// Setting Dialog Message
		alertDialog.setMessage("Do you really want to exit?");

		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						countDownTimer.cancel();
						finish();
					}
				});

		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * An inner class, so its callbacks read and write the activity's text, count and count3
	 * directly.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {

			// Time ran out with clicks remaining, so count3 = 1 selects the lose dialog.
			if (count > 0) {
				text.setText("");
				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500); // 0.5 second
				count3 = 1;
				showDialog(IDD_THREE_BUTTONS);
			}
			if (count == 0) {
				text.setText("");
				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500); // 0.5 second
				count3 = 2;
				showDialog(IDD_THREE_BUTTONS);
			}

			if (count3 == 4) {
				text.setText("");
				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500); // 0.5 second
				count3 = 2;
				showDialog(IDD_THREE_BUTTONS);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, e.g. 54999 ms left shows 54.
			text.setText("" + millisUntilFinished / 1000);
		}
	}

	/**
	 * Tied to this activity; it is resumed and paused with it and shown when moving to the next
	 * level.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private static final int IDD_THREE_BUTTONS = 0;
	int count3 = 0;
	/**
	 * A round lasts 55 seconds, ticking once per second.
	 */
	private static final long startTime = 55 * 1000;
	private static final long interval = 1 * 1000;
	
	/**
	 * Runs after onCreate and after every return from the background, so each resume starts a full
	 * new round of 200 clicks.
	 */
	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
		((TextView) findViewById(R.id.textView1)).setText("CLICK CLICK CLICK");
		count = 200;
		// Cancelled first, so the start in onCreate leaves no second countdown running.
		countDownTimer.cancel();
		countDownTimer.start();
	}

	/**
	 * Cancelling here stops the round while the activity is hidden; onResume then starts it over
	 * rather than continuing.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
		countDownTimer.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the loaded sounds; their ids are no longer valid after this.
		mSoundPool.release();
	}

	/**
	 * The dialog text depends on count3 at the moment the dialog for this id is first built, so
	 * count3 must be set before showDialog is called. Only count3 values 1 (lose) and 4 (win)
	 * add a message and buttons.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		AlertDialog.Builder builder;
		// Only IDD_THREE_BUTTONS is handled; any other id returns null.
		switch (id) {
		case IDD_THREE_BUTTONS:
			builder = new AlertDialog.Builder(this);

			if (count3 == 1) {
				builder.setMessage("YOU LOSE!")
						.setCancelable(false)
						.setPositiveButton("PLAY AGAIN",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Play again starts a new instance and finishes this one;
										// this instance's timer stops in its own onPause as it
										// closes.
										Intent intent = new Intent(
												OnePlayer2.this,
												OnePlayer2.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})

						.setNegativeButton("MENU",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// The menu button opens Again and closes this round.
										Intent intent = new Intent(
												OnePlayer2.this, Again.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								});
			}

			if (count3 == 4) {
				builder.setMessage("YOU WIN!")
						.setCancelable(false)
						.setPositiveButton("PLAY AGAIN",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												OnePlayer2.this,
												OnePlayer2.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})

						.setNeutralButton("NEXT LEVEL",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// Next level opens OnePlayer3, shows an ad and then
										// requests the next one before finishing.
										Intent intent = new Intent(
												OnePlayer2.this,
												OnePlayer3.class);
										startActivity(intent);
										startAppAd.showAd();
										startAppAd.loadAd();
										finish();
									}
								})

						.setNegativeButton("MENU",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												OnePlayer2.this, Again.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								});
			}

			dialog = builder.create();
			break;

		default:
			dialog = null;
		}
		return dialog;
	}

}
