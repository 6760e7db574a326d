/*
 * Runs a 30-second, two-player tapping contest: each player taps their own button, which shakes,
 * plays a sound and raises that player's on-screen count. A CountDownTimer drives the round,
 * writing the remaining seconds to the timer view every second and, at the end, comparing the two
 * counts, vibrating and storing the result in count3. count3 is shared state: while it is 0 taps
 * are counted, and once set it locks both buttons and picks the text of the managed result dialog.
 * The result dialog and the restart button lead to a fresh instance of this screen, the next level
 * screen or the menu screen, finishing this one each time.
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
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

public class MainActivity12 extends Activity {
	
	/**
	 * Holds the loaded sound samples; it is created in onCreate with room for three simultaneous
	 * streams and released in onDestroy.
	 */
	SoundPool mSoundPool;
	int catSound;
	int dogSound;
	int sheepSound;
	int duckSound;
	int cowSound;
	int cowSound2;
	Context mContext;

	/**
	 * Id passed to showDialog and matched in onCreateDialog for the result dialog.
	 */
	private final int IDD_THREE_BUTTONS = 0;
	AlertDialog.Builder ad;
	/**
	 * Tap totals for player 1 (butCrowsCounter, shown in textView1) and player 2
	 * (butCrowsCounter2, shown in textView2); both start at 0 each time the screen is created.
	 */
	int count = 0;
	int count2 = 0;
	/**
	 * Round state: 0 while the round runs and taps count. onFinish sets 1 (player 1 ahead), 2
	 * (player 2 ahead) or 3 (equal), which both freezes the tap listeners and picks the dialog
	 * text.
	 */
	int count3 = 0;
	AssetManager assets;
	int countLoadedSound;

	// Variables to be used while app is running
	Button butCrowsCounter;
	Button butCrowsCounter2;
	Button butCrowsCounter3;

	public TextView text;

	// Variables for handling the countdowntimer
	private CountDownTimer countDownTimer;
	/**
	 * Round length and tick spacing in milliseconds; 30000 and 1000 give 30 one-second ticks.
	 */
	private final long startTime = 30000;
	private final long interval = 1000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID",
				new SDKAdPreferences().setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main12);	
		
		text = (TextView) findViewById(R.id.timer);
		text.setTextColor(Color.parseColor("#FFFFFF"));
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends the starting seconds (30000 / 1000 = 30) to whatever text the timer view has
		// from the layout; onTick replaces it with the bare seconds count from the first tick.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		countDownTimer.start();
		
		mContext = this;
		// Up to three sounds can overlap, so rapid taps from both players can sound together.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		assets = getAssets();
		// Each id is -1 if its asset can't be opened, and playSound then skips it.
		cowSound = loadSound("1.wav");
		cowSound2 = loadSound("2.wav");


// button 1
		Button image = (Button) findViewById(R.id.butCrowsCounter);
		// Starts the button 1400 px left of its layout position and slides it in over one second;
		// setFillAfter keeps it at the end position once the animation stops.
		TranslateAnimation anim = new TranslateAnimation(-1400.0f, 0.0f,
				0.0f, 0.0f);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		image.startAnimation(anim);
// button 1


// button 2
		Button image14 = (Button) findViewById(R.id.butCrowsCounter2);
		// Same slide-in, mirrored from 1400 px to the right, so the two players' controls enter
		// from opposite sides.
		TranslateAnimation anim14 = new TranslateAnimation(1400.0f, 0.0f,
				0.0f, 0.0f);
		anim14.setDuration(1000);
		anim14.setFillAfter(true);
		image14.startAnimation(anim14);
// button 2
		
		
// skaicius 1
				TextView image12 = (TextView) findViewById(R.id.textView1);
				text.setTextColor(Color.parseColor("#FFFFFF"));
				TranslateAnimation anim12 = new TranslateAnimation(-1400.0f, 0.0f,
						0.0f, 0.0f);
				anim12.setDuration(1000);
				anim12.setFillAfter(true);
				image12.startAnimation(anim12);
// skaicius 1
				
// skaicius 2
				TextView image2 = (TextView) findViewById(R.id.textView2);
				text.setTextColor(Color.parseColor("#FFFFFF"));
				TranslateAnimation anim2 = new TranslateAnimation(1400.0f, 0.0f,
						0.0f, 0.0f);
				anim2.setDuration(1000);
				anim2.setFillAfter(true);
				image2.startAnimation(anim2);
// skaicius 2
		
		
		butCrowsCounter3 = (Button) findViewById(R.id.imageView99);
		// Restart button: after confirmation it opens a fresh MainActivity12 with both counts back
		// at 0. The timer is cancelled so this instance's countdown can't reach onFinish after it
		// is finished.
		butCrowsCounter3.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						MainActivity12.this);
				alertDialog.setTitle("Play again?");
				alertDialog.setMessage("Play again?");
				alertDialog.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(MainActivity12.this,
										MainActivity12.class);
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
				alertDialog.show();
			}
		});

		butCrowsCounter = (Button) findViewById(R.id.butCrowsCounter);
		final Animation shakeanimation = AnimationUtils.loadAnimation(this,
				R.anim.shake);
		// A tap counts only while count3 is 0; once onFinish sets a result, further taps do
		// nothing, so the shown score matches the one judged.
		butCrowsCounter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (count3 == 0) {
				butCrowsCounter.startAnimation(shakeanimation);
				TextView tvHello = (TextView) findViewById(R.id.textView1);
				text.setTextColor(Color.parseColor("#FFFFFF"));
				// The pre-increment shows the updated total, so the first tap displays 1.
				tvHello.setText("" + ++count);
				playSound(cowSound);
				
				}
			}
		});

		butCrowsCounter2 = (Button) findViewById(R.id.butCrowsCounter2);
		final Animation shakeanimation2 = AnimationUtils.loadAnimation(this,
				R.anim.shake2);
		// Mirror of the player 1 listener, using textView2 and count2; both players hear the same
		// sound.
		butCrowsCounter2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (count3 == 0) {
				butCrowsCounter2.startAnimation(shakeanimation2);
				TextView tvHello = (TextView) findViewById(R.id.textView2);
				text.setTextColor(Color.parseColor("#FFFFFF"));
				tvHello.setText("" + ++count2);
				playSound(cowSound);
				
				}
			}
		});
	}

	/**
	 * Plays at full volume in both channels, priority 1, no loop, normal rate. The sound > 0 check
	 * skips the -1 that loadSound returns on failure.
	 */
	protected void playSound(int sound) {
		if (sound > 0) {
			mSoundPool.play(sound, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	/**
	 * Opens the asset as a file descriptor, hands it to the SoundPool and returns the pool's sound
	 * id. If the asset can't be opened, it logs the error, shows a toast with the file name and
	 * returns -1. The descriptor is closed as soon as load returns.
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

		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		alertDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// CountDownTimer.start always begins again from the full 30 seconds, so returning from the
		// background restarts the round time. Taps are kept. onResume also runs right after
		// onCreate, so the timer start in onCreate is cancelled first, leaving one countdown.
		countDownTimer.cancel();
		countDownTimer.start();

	}

	@Override
	@SuppressLint("NewApi")
	public void onPause() {
		super.onPause();
		// Stops the countdown while the screen is hidden so the round can't end unseen; onResume
		// starts it again.
		countDownTimer.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSoundPool.release();
	}

	/**
	 * Inner timer that reads and writes the outer fields count, count2, count3 and text.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {
			// The three comparisons exclude each other, so exactly one branch runs per round. For
			// example, counts 7 and 5 set count3 to 1 and the dialog says Player 1 wins, while 6
			// and 6 set 3 for a draw. count3 must be set before showDialog because onCreateDialog
			// reads it.
			if (count > count2) {
				text.setText("");
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(500);
				count3 = 1;
				showDialog(IDD_THREE_BUTTONS);
			}
			if (count < count2) {
				text.setText("");
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(500);
				count3 = 2;
				showDialog(IDD_THREE_BUTTONS);
			}
			if (count == count2) {
				text.setText("");
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(500);
				count3 = 3;
				showDialog(IDD_THREE_BUTTONS);

			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction, so 29400 ms shows 29.
			text.setText("" + millisUntilFinished / 1000);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case IDD_THREE_BUTTONS: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    
			// The win branches offer replay, the next level (MainActivity13) or the menu (Again);
			// the draw branch has no next-level button.
			if (count3 == 1) {
				builder.setMessage("Player 1 WIN!")
			           .setCancelable(false)
			           .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
			            	   Intent intent = new Intent(MainActivity12.this,
								MainActivity12.class);
							startActivity(intent);
							finish();
			                    dialog.cancel();
			               }
			           })
			           .setNeutralButton("NEXT LEVEL", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								Intent intent = new Intent(MainActivity12.this,
										MainActivity13.class);
								startActivity(intent);
								finish();
								dialog.cancel();
							}
						})
			           .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
			            	   Intent intent = new Intent(MainActivity12.this,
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
			           .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
			            	   Intent intent = new Intent(MainActivity12.this,
								MainActivity12.class);
							startActivity(intent);
							finish();
			                    dialog.cancel();
			               }
			           })
			           .setNeutralButton("NEXT LEVEL", new DialogInterface.OnClickListener(){
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								Intent intent = new Intent(MainActivity12.this,
										MainActivity13.class);
								startActivity(intent);
								finish();
							    dialog.cancel();
							}
						})
			           .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
			            	   Intent intent = new Intent(MainActivity12.this,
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
			           .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
			            	   Intent intent = new Intent(MainActivity12.this,
								MainActivity12.class);
							startActivity(intent);
							finish();
			                    dialog.cancel();
			               }
			           })
			           
			           .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
			               public void onClick(DialogInterface dialog, int id) {
			            	   Intent intent = new Intent(MainActivity12.this,
			    					Again.class);
			    			startActivity(intent);
			    			finish();
			                dialog.cancel();
			               }
			           });
			}
			
		    
			dialog = builder.create();
			break;
		}
		
		}
		// Any id other than IDD_THREE_BUTTONS leaves dialog null.
		return dialog;
	}
	
	
}
