/*
 * Runs a 30-second two-player tapping contest: each player taps their own button, and the side
 * with more taps when the countdown ends wins. onCreate slides the controls in, starts background
 * drift animations, loads the tap sound and starts the timer, while the two tap listeners raise
 * count and count2 only while count3 is still 0. When the inner timer finishes it compares the
 * counts, stores the outcome in count3 and calls showDialog, whose onCreateDialog reads count3 to
 * pick the result message and buttons. Lifecycle methods stop and restart the timer, and the back
 * key and a replay button each ask for confirmation before leaving.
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
import android.view.View.OnClickListener;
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

public class MainActivity13 extends Activity {

	Button butCrowsCounter;
	Button butCrowsCounter2;
	Button butCrowsCounter3;
	public TextView text;
	private final int IDD_THREE_BUTTONS = 0;
	AlertDialog.Builder ad;

	SoundPool mSoundPool;
	Context mContext;
	int countLoadedSound;
	AssetManager assets;
	int catSound;
	int dogSound;
	int cowSound;
	int cowSound2;
	int sheepSound;
	int duckSound;
	/**
	 * Tap totals for the two players, shown in textView1 and textView2 and compared in onFinish to
	 * decide the result.
	 */
	int count;
	int count2;
	/**
	 * Round outcome: 0 while playing, 1 when player 1 won, 2 when player 2 won, 3 for a draw. Any
	 * nonzero value stops both buttons from counting, and it is set before showDialog so
	 * onCreateDialog can read it.
	 */
	int count3;

	private CountDownTimer countDownTimer;
	/**
	 * Round length of 30,000 ms with a tick every 1,000 ms, so the timer label counts down from
	 * 30.
	 */
	private final long startTime = 30 * 1000;
	private final long interval = 1 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Initializes the ad SDK with an audience age of 10 before the layout is set.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",
				new SDKAdPreferences().setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main13);
		text = (TextView) findViewById(R.id.timer);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends "30" (30,000 / 1000) to whatever text the layout gave the label; the first
		// onTick replaces the whole label with the seconds left.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		countDownTimer.start();

		mContext = this;
		// Up to 3 sounds may play at once on the music stream; sample-rate quality 0 is the
		// default.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		assets = getAssets();
		// Each load returns a sound id, or -1 when the asset cannot be opened, which playSound
		// then skips.
		cowSound = loadSound("1.wav");
		cowSound2 = loadSound("2.wav");

		// anim btn
		Button image = (Button) findViewById(R.id.butCrowsCounter);
		// Slides the first button in from 1400 px left of its laid-out place over 1 s, and
		// fill-after leaves it at its final position. The mirrored animations below bring player
		// 2's side in from the right.
		final TranslateAnimation anim = new TranslateAnimation(-1400.0F, 0.0F,
				0.0F, 0.0F);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		image.startAnimation(anim);

		Button image14 = (Button) findViewById(R.id.butCrowsCounter2);
		final TranslateAnimation anim14 = new TranslateAnimation(1400.0F, 0.0F,
				0.0F, 0.0F);
		anim14.setDuration(1000);
		anim14.setFillAfter(true);
		image14.startAnimation(anim14);
		// anim txt
		EditText image12 = (EditText) findViewById(R.id.textView1);
		final TranslateAnimation anim12 = new TranslateAnimation(-1400.0F,
				0.0F, 0.0F, 0.0F);
		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		image12.startAnimation(anim12);

		EditText image2 = (EditText) findViewById(R.id.textView2);
		final TranslateAnimation anim2 = new TranslateAnimation(1400.0F, 0.0F,
				0.0F, 0.0F);
		anim2.setDuration(1000);
		anim2.setFillAfter(true);
		image2.startAnimation(anim2);

		// anim img
		ImageView image3 = (ImageView) findViewById(R.id.imageView1);
		final TranslateAnimation anim3 = new TranslateAnimation(-600.0F,
				1400.0F, 0.0F, 0.0F);
		// Background image drifts left to right over 58 s and repeats forever. The
		// differing durations and start points keep the images out of step.
		anim3.setDuration(58000);
		anim3.setFillAfter(true);
		anim3.setRepeatCount(Animation.INFINITE);
		image3.startAnimation(anim3);

		ImageView image4 = (ImageView) findViewById(R.id.imageView2);
		final TranslateAnimation anim4 = new TranslateAnimation(-800.0F,
				1400.0F, 0.0F, 0.0F);
		anim4.setDuration(48000);
		anim4.setFillAfter(true);
		anim4.setRepeatCount(Animation.INFINITE);
		image4.startAnimation(anim4);

		ImageView image5 = (ImageView) findViewById(R.id.imageView3);
		final TranslateAnimation anim5 = new TranslateAnimation(-1700.0F,
				1400.0F, 0.0F, 0.0F);
		anim5.setDuration(68000);
		anim5.setFillAfter(true);
		anim5.setRepeatCount(Animation.INFINITE);
		image5.startAnimation(anim5);

		ImageView image6 = (ImageView) findViewById(R.id.imageView4);
		final TranslateAnimation anim6 = new TranslateAnimation(-1500.0F,
				1400.0F, 0.0F, 0.0F);
		anim6.setDuration(58000);
		anim6.setFillAfter(true);
		anim6.setRepeatCount(Animation.INFINITE);
		// Images in this group wait 35 s before their first pass and then repeat like the others.
		anim6.setStartOffset(35000);
		image6.startAnimation(anim6);

		ImageView image7 = (ImageView) findViewById(R.id.imageView5);
		final TranslateAnimation anim7 = new TranslateAnimation(-1700.0F,
				1400.0F, 0.0F, 0.0F);
		anim7.setDuration(48000);
		anim7.setFillAfter(true);
		anim7.setRepeatCount(Animation.INFINITE);
		anim7.setStartOffset(35000);
		image7.startAnimation(anim7);

		ImageView image8 = (ImageView) findViewById(R.id.imageView6);
		final TranslateAnimation anim8 = new TranslateAnimation(-800.0F,
				1400.0F, 0.0F, 0.0F);
		anim8.setDuration(48000);
		anim8.setFillAfter(true);
		anim8.setRepeatCount(Animation.INFINITE);
		anim8.setStartOffset(35000);
		image8.startAnimation(anim8);

		ImageView image9 = (ImageView) findViewById(R.id.imageView7);
		// These two images cross only once over 38 s, with no repeat count, and fill-after holds
		// them at the 1400 px end offset afterwards.
		final TranslateAnimation anim9 = new TranslateAnimation(600.0F, 1400.0F,
				0.0F, 0.0F);
		anim9.setDuration(38000);
		anim9.setFillAfter(true);
		image9.startAnimation(anim9);

		ImageView image10 = (ImageView) findViewById(R.id.imageView8);
		final TranslateAnimation anim10 = new TranslateAnimation(200.0F,
				1400.0F, 0.0F, 0.0F);
		anim10.setDuration(38000);
		anim10.setFillAfter(true);
		image10.startAnimation(anim10);

		// end anim

		butCrowsCounter3 = (Button) findViewById(R.id.imageView99);
		// Replay button: after confirmation it starts a fresh instance of this activity, with
		// zeroed counts and a new timer, and finishes this one.
		butCrowsCounter3.setOnClickListener(new OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity13.this);

				// Setting Dialog Title
				alertDialog.setTitle("Play again?");

				// Setting Dialog Message
				alertDialog.setMessage("Play again?");

				alertDialog.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								Intent intent = new Intent(
										MainActivity13.this,
										MainActivity13.class);
								startActivity(intent);
								// Cancelled so this instance's timer cannot reach onFinish and
								// show a result dialog after it has been replaced.
								countDownTimer.cancel();

								finish();

							}
						});

				alertDialog.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Closes the dialog and leaves the round running.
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
		butCrowsCounter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps count only while count3 is 0; once the timer has set a result, further taps
				// neither count nor make a sound.
				if (count3 == 0) {
					butCrowsCounter.startAnimation(shakeanimation);
					TextView tvHello = (TextView) findViewById(R.id.textView1);
					// Pre-increment, so the label shows the new total, e.g. the third tap shows 3.
					tvHello.setText("" + ++count);
					playSound(cowSound);
				}

			}
		});

		butCrowsCounter2 = (Button) findViewById(R.id.butCrowsCounter2);
		final Animation shakeanimation2 = AnimationUtils.loadAnimation(this,
				R.anim.shake2);
		butCrowsCounter2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Player 2 mirror of the first listener, updating count2 and textView2 and playing
				// the same sound.
				if (count3 == 0) {
					butCrowsCounter2.startAnimation(shakeanimation2);
					TextView tvHello2 = (TextView) findViewById(R.id.textView2);
					tvHello2.setText("" + ++count2);
					playSound(cowSound);
				}

			}
		});

	}

	/**
	 * Plays at full left and right volume, priority 1, no loop (0) and normal rate 1.0. Ids of 0
	 * or below, such as the -1 from a failed loadSound, are skipped.
	 */
	protected void playSound(int sound) {
		if (sound > 0)
			mSoundPool.play(sound, 1, 1, 1, 0, 1f);
	}

	/**
	 * Opens the named file from the app assets and queues it in mSoundPool. If opening fails, it
	 * logs the trace, shows a short toast with the file name and returns -1. The descriptor is
	 * closed after load is called, and a failure there is only logged while the id is still
	 * returned.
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

	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				MainActivity13.this);

		// Setting Dialog Title
		alertDialog.setTitle("Exit?");

		// Setting Dialog Message
		alertDialog.setMessage("Do you really want to exit?");

		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						countDownTimer.cancel();

						finish();

					}
				});

		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});

		// Showing Alert Message
		alertDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// CountDownTimer.start() begins again from the full 30 s. Leaving and returning to the
		// activity restarts the round time, but the tap counts are kept.
		// Cancelled first, so the start in onCreate leaves no second countdown running.
		countDownTimer.cancel();
		countDownTimer.start();

	}

	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		super.onPause();

		countDownTimer.cancel();

	}

	@Override
	protected void onDestroy() {
		// Frees the loaded sounds, so no sound can play after this.
		super.onDestroy();
		mSoundPool.release();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// three buttons
		case IDD_THREE_BUTTONS:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			if (count3 == 1) {
				// Not cancelable, so the back key cannot dismiss the result and the player must
				// pick one of the buttons.
				builder.setMessage("Player 1 WIN!")
						.setCancelable(false)
						.setPositiveButton("PLAY AGAIN",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity13.this,
												MainActivity13.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})
						.setNeutralButton("NEXT LEVEL",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity13.this,
												MainActivity.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})

						.setNegativeButton("MENU",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity13.this,
												Again.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								});

			}
			if (count3 == 2) {
				builder.setMessage("Player 2 WIN!")
						.setCancelable(false)
						.setPositiveButton("PLAY AGAIN",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity13.this,
												MainActivity13.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})
						.setNeutralButton("NEXT LEVEL",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity13.this,
												MainActivity.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})
						.setNegativeButton("MENU",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity13.this,
												Again.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								});

			}
			if (count3 == 3) {
				builder.setMessage("DRAW!")
						.setCancelable(false)
						.setPositiveButton("PLAY AGAIN",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity13.this,
												MainActivity13.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})

						.setNegativeButton("MENU",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity13.this,
												Again.class);
										startActivity(intent);
										finish();
										dialog.cancel();
									}
								});

			}

			dialog = builder.create();
			break;

		default:
			break;
		}
		return dialog;
	}

	/**
	 * An inner, non-static class, so its callbacks read and write the activity's counts, label and
	 * count3 directly.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			// The three comparisons cover every case and only one holds, e.g. count 12 and count2
			// 9 gives count3 = 1. Each branch clears the label, vibrates for 500 ms and sets
			// count3 before showDialog, which reads it.
			if (count > count2) {

				text.setText("");

				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 1;
				showDialog(IDD_THREE_BUTTONS);

			}

			if (count < count2) {

				text.setText("");

				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 2;
				showDialog(IDD_THREE_BUTTONS);

			}

			if (count == count2) {

				text.setText("");

				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 3;
				showDialog(IDD_THREE_BUTTONS);

			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, e.g. 29,400 ms left shows "29".
			text.setText("" + millisUntilFinished / 1000);

		}
	}

}
