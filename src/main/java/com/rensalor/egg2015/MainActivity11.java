/*
 * Runs a 30-second two-player tapping round. Each player taps their own button to raise a score
 * shown in a text field, while a CountDownTimer shows the seconds left. When the timer ends,
 * onFinish compares the two scores, stores the outcome in count3 and opens a dialog built by
 * onCreateDialog. Taps count only while count3 is 0, so the result freezes once time runs out. The
 * timer starts in onCreate and onResume and is cancelled in onPause and by the replay and exit
 * confirmations; the SoundPool filled in onCreate is released in onDestroy.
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
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

public class MainActivity11 extends Activity {
	AssetManager assets;
	Context mContext;
	SoundPool mSoundPool;
	int cowSound;
	int dogSound;
	int cowSound2;
	int sheepSound;
	int duckSound;
	int catSound;
	/**
	 * count and count2 are the tap totals of player 1 and player 2; onFinish compares them to
	 * choose the outcome.
	 */
	int count,count2, countLoadedSound;
	Button butCrowsCounter, butCrowsCounter2, butCrowsCounter3;
	public TextView text;
	/**
	 * The only dialog id, matched by the switch in onCreateDialog and passed to showDialog from
	 * every branch of onFinish.
	 */
	private final int IDD_THREE_BUTTONS = 0;
	/**
	 * Created at field initialisation with this activity; onResume and onPause forward the
	 * lifecycle to it, and the NEXT LEVEL buttons show an ad through it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	AlertDialog.Builder ad;
	// 0 while playing, then 1 = player 1 won, 2 = player 2 won, 3 = draw
	int count3 = 0;
	/**
	 * Round length in milliseconds (30 s); interval makes onTick fire about once a second.
	 */
	private final long startTime = 30000;
	private final long interval = 1000;
	private CountDownTimer countDownTimer;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main11);
		text = (TextView) findViewById(R.id.timer);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends "30" (30000 / 1000) to whatever text the timer view starts with; onTick later
		// replaces the whole text with the bare seconds.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		countDownTimer.start();
		// Sounds

		mContext = this;
		// Up to three sounds can play at once on the music stream, which both players' rapid taps
		// share.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

		assets = getAssets();
		// loadSound returns a SoundPool id, or -1 when the asset cannot be opened; playSound
		// ignores ids that are not positive, so a missing file silences taps instead of crashing.
		cowSound = loadSound("1.wav");
		cowSound2 = loadSound("2.wav");

		

		final Button image = (Button) findViewById(R.id.butCrowsCounter);
		// The player buttons and score fields slide in over one second: left-side views start 1400
		// px to the left and right-side views 1400 px to the right. setFillAfter keeps each view
		// at its final spot.
		TranslateAnimation anim = new TranslateAnimation(-1400f, 0f, 0f, 0f);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		image.startAnimation(anim);
		final Button image14 = (Button) findViewById(R.id.butCrowsCounter2);
		TranslateAnimation anim14 = new TranslateAnimation(1400f, 0f, 0f, 0f);
		anim14.setDuration(1000);
		anim14.setFillAfter(true);
		image14.startAnimation(anim14);

		final EditText image12 = (EditText) findViewById(R.id.textView1);
		TranslateAnimation anim12 = new TranslateAnimation(-1400f, 0f, 0f, 0f);
		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		image12.startAnimation(anim12);
		final EditText image2 = (EditText) findViewById(R.id.textView2);
		TranslateAnimation anim2 = new TranslateAnimation(1400f, 0f, 0f, 0f);
		anim2.setDuration(1000);
		anim2.setFillAfter(true);
		image2.startAnimation(anim2);
		final ImageView image3 = (ImageView) findViewById(R.id.imageView1);
		// Background images drift left to right on endless loops. Each one has its own start x and
		// a duration between 48 and 68 seconds, so they never move in step.
		TranslateAnimation anim3 = new TranslateAnimation(-600f, 1400f, 0f, 0f);
		anim3.setDuration(58000);
		anim3.setFillAfter(true);
		anim3.setRepeatCount(Animation.INFINITE);
		image3.startAnimation(anim3);
		final ImageView image4 = (ImageView) findViewById(R.id.imageView2);
		TranslateAnimation anim4 = new TranslateAnimation(-800f, 1400f, 0f, 0f);
		anim4.setDuration(48000);
		anim4.setFillAfter(true);
		anim4.setRepeatCount(Animation.INFINITE);
		image4.startAnimation(anim4);
		final ImageView image5 = (ImageView) findViewById(R.id.imageView3);
		TranslateAnimation anim5 = new TranslateAnimation(-1700f, 1400f, 0f, 0f);
		anim5.setDuration(68000);
		anim5.setFillAfter(true);
		anim5.setRepeatCount(Animation.INFINITE);
		image5.startAnimation(anim5);
		final ImageView image6 = (ImageView) findViewById(R.id.imageView4);
		TranslateAnimation anim6 = new TranslateAnimation(-1500f, 1400f, 0f, 0f);
		anim6.setDuration(58000);
		anim6.setFillAfter(true);
		anim6.setRepeatCount(Animation.INFINITE);
		// This image and the next two wait 35 seconds before their first pass, so they enter after
		// the round has ended.
		anim6.setStartOffset(35000);
		image6.startAnimation(anim6);
		final ImageView image7 = (ImageView) findViewById(R.id.imageView5);
		TranslateAnimation anim7 = new TranslateAnimation(-1700f, 1400f, 0f, 0f);
		anim7.setDuration(48000);
		anim7.setFillAfter(true);
		anim7.setRepeatCount(Animation.INFINITE);
		anim7.setStartOffset(35000);
		image7.startAnimation(anim7);
		final ImageView image8 = (ImageView) findViewById(R.id.imageView6);
		TranslateAnimation anim8 = new TranslateAnimation(-800f, 1400f, 0f, 0f);
		anim8.setDuration(48000);
		anim8.setFillAfter(true);
		anim8.setRepeatCount(Animation.INFINITE);
		anim8.setStartOffset(35000);
		image8.startAnimation(anim8);
		final ImageView image9 = (ImageView) findViewById(R.id.imageView7);
		// With no repeat count, this image and the next cross the screen only once, over 38
		// seconds.
		TranslateAnimation anim9 = new TranslateAnimation(600f, 1400f, 0f, 0f);
		anim9.setDuration(38000);
		anim9.setFillAfter(true);
		image9.startAnimation(anim9);
		final ImageView image10 = (ImageView) findViewById(R.id.imageView8);
		TranslateAnimation anim10 = new TranslateAnimation(200f, 1400f, 0f, 0f);
		anim10.setDuration(38000);
		anim10.setFillAfter(true);
		image10.startAnimation(anim10);
		// The view with id imageView99 asks for a replay. Yes opens a fresh instance of this
		// screen and finishes this one; No just closes the dialog and the round continues.
		butCrowsCounter3 = (Button) findViewById(R.id.imageView99);
		butCrowsCounter3.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi") @SuppressWarnings("deprecation") public void onClick(View v) {

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity11.this);
				alertDialog.setTitle("Play again?");
				alertDialog.setMessage("Play again?");

				alertDialog.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								final Intent intent = new Intent(
										MainActivity11.this,
										MainActivity11.class);

								startActivity(intent);
								// Cancelling here stops this timer's pending onFinish from opening
								// a result dialog on the activity being finished.
								countDownTimer.cancel();
								finish();

							}
						});

				// Setting Negative "NO" Button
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
		// Loaded once and reused on every tap of player 1's button.
		final Animation shakeanimation = AnimationUtils.loadAnimation(this,
				R.anim.shake);
		butCrowsCounter.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Once onFinish has stored an outcome, further taps neither shake the button nor
				// change the score.
				if(count3 == 0) {
					butCrowsCounter.startAnimation(shakeanimation);
					TextView tvHello = (TextView) findViewById(R.id.textView1);
					// Pre-increment shows the new total, so the third tap displays "3".
					tvHello.setText("" + (++count));

					playSound(cowSound);
				}
			}
		});
		butCrowsCounter2 = (Button) findViewById(R.id.butCrowsCounter2);
		final Animation shakeanimation2 = AnimationUtils.loadAnimation(this,
				R.anim.shake2);
		butCrowsCounter2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if(count3 == 0) {
					butCrowsCounter2.startAnimation(shakeanimation2);
					TextView tvHello = (TextView) findViewById(R.id.textView2);
					tvHello.setText("" + (++count2));

					// Both players' taps play cowSound.
					playSound(cowSound);
				}
			}
		});

	}
	/**
	 * Plays at full left and right volume with priority 1, no loop and normal speed. A failed load
	 * (-1) or id 0 is skipped.
	 */
	protected void playSound(int sound) {
		if (sound>0) {
			mSoundPool.play(sound, 1, 1, 1, 0, 1f);
		}
	}
	/**
	 * Opens the asset's file descriptor, passes it to SoundPool.load and then closes it. If
	 * opening fails, it logs the error, shows a toast with the file name and returns -1.
	 */
	private int  loadSound(String fileName) {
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
	@Override
	public void onBackPressed() { 
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Exit?");
		alertDialog.setMessage("Do you really want to exit?");

		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						countDownTimer.cancel();
						finish();
					}
				});

		// Setting Negative "NO" Button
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
	@Override
	public void onResume() {
		super.onResume();
		// Passes the activity's resume on to the ad object.
		startAppAd.onResume();
		// start() restarts the full 30 seconds rather than resuming, so every pause and resume
		// gives both players a fresh countdown while keeping the current counts.
		// Cancelled first, so the start in onCreate leaves no second countdown running.
		countDownTimer.cancel();
		countDownTimer.start();
	}

	@Override
	@SuppressLint("NewApi") public void onPause() {
		super.onPause();
		startAppAd.onPause();
		// Stops ticks and onFinish while the screen is hidden; onResume then starts the countdown
		// again.
		countDownTimer.cancel();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the loaded sounds; playSound must not run after this.
		mSoundPool.release();
	}

	/**
	 * An inner class, so its callbacks read count and count2, write text and count3, and call
	 * showDialog on the enclosing activity.
	 */
	public class MyCountDownTimer extends CountDownTimer  {

		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			// The three comparisons cannot overlap, so exactly one branch runs; each clears the
			// timer text and vibrates for 500 ms. For example, count 12 and count2 9 set count3 to
			// 1, and the dialog reads "Player 1 WIN!".
			if(count>count2) {

				text.setText("");
				final Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 1;
				// showDialog builds the dialog through onCreateDialog only the first time this id
				// is shown; after that the same dialog is reused, so its message stays fixed to
				// the outcome of the first finish in this activity instance.
				showDialog(IDD_THREE_BUTTONS);

			}
			
			if(count<count2) {
				text.setText("");
				final Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 2;
				showDialog(IDD_THREE_BUTTONS);

			}
			
			if(count==count2) {
				text.setText("");
				final Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 3;
				showDialog(IDD_THREE_BUTTONS);

			}

		}
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the remainder, so 14999 ms left shows "14".
			text.setText(""
					+ millisUntilFinished / 1000);

		}
	}
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case IDD_THREE_BUTTONS: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			if(count3 == 1) {
				builder.setMessage("Player 1 WIN!")
				.setCancelable(false)
				.setPositiveButton("PLAY AGAIN",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						// PLAY AGAIN opens a new instance of this screen, which starts a fresh
						// 30-second round with both scores at 0.
						final Intent intent = new Intent(
								MainActivity11.this,
								MainActivity11.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				})
				.setNeutralButton("NEXT LEVEL",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						// NEXT LEVEL starts MainActivity12, shows an ad, requests another ad and
						// then finishes this screen.
						final Intent intent = new Intent(
								MainActivity11.this,
								MainActivity12.class);
						startActivity(intent);
						startAppAd.showAd();
						startAppAd.loadAd();
						finish();
						dialog.cancel();

					}
				})
				.setNegativeButton("MENU",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						// MENU leaves this round for the Again screen.
						final Intent intent = new Intent(
								MainActivity11.this,
								Again.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				});
			}

			if(count3 == 2) {
				builder.setMessage("Player 2 WIN!")
				.setCancelable(false)
				.setPositiveButton("PLAY AGAIN",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						final Intent intent = new Intent(
								MainActivity11.this,
								MainActivity11.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				})
				.setNeutralButton("NEXT LEVEL",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						final Intent intent = new Intent(
								MainActivity11.this,
								MainActivity12.class);
						startActivity(intent);
						startAppAd.showAd();
						startAppAd.loadAd();
						finish();
						dialog.cancel();

					}
				})
				.setNegativeButton("MENU",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						final Intent intent = new Intent(
								MainActivity11.this,
								Again.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				});
			}

			// A draw offers only a replay or the menu.
			if(count3 == 3) {
				builder.setMessage("DRAW!")
				.setCancelable(false)
				.setPositiveButton("PLAY AGAIN",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						final Intent intent = new Intent(
								MainActivity11.this,
								MainActivity11.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				})

				.setNegativeButton("MENU",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						final Intent intent = new Intent(
								MainActivity11.this,
								Again.class);
						startActivity(intent);
						finish();
						dialog.cancel();
					}
				});
			}


			// If count3 were still 0, the builder would have no message or buttons and would
			// produce an empty dialog.
			dialog = builder.create();

			break;
		}
		}

		return dialog;
	}

}
