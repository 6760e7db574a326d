/*
 * Runs a two-player tapping race: a 30-second countdown runs while each player taps their own
 * button, which shakes it, plays a sound and shows that player's new total. When the countdown
 * finishes, MyCountDownTimer compares count and count2, vibrates, stores the result in count3 and
 * shows a dialog offering a replay, the next level or the menu. A non-zero count3 also stops taps
 * from counting. onCreate has to run first because it builds the timer and the SoundPool that
 * onResume, onPause, onDestroy and the back dialog use. Background images slide sideways the whole
 * time.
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

public class MainActivity extends Activity {


	/**
	 * Sound IDs returned by loadSound; playSound treats any value of zero or less as no sound.
	 */
	int cowSound;
	int cowSound2;
	int catSound;
	int dogSound;
	int sheepSound;
	int duckSound;
	Button butCrowsCounter;
	/**
	 * Tap totals for player 1 and player 2, shown in textView1 and textView2.
	 */
	int count = 0;
	int count2 = 0;

	/**
	 * 0 while a round is running; onFinish sets 1 for a player 1 win, 2 for a player 2 win and 3
	 * for a draw, which picks the dialog text and blocks further taps.
	 */
	int count3 = 0;
	int countLoadedSound;
	/**
	 * Opens the named asset through assets, so assets must be set before the first call. On
	 * IOException it shows the file name and returns -1, which playSound ignores. Otherwise it
	 * returns the SoundPool ID.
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

		// SoundPool loads in the background, so a play call made before loading completes can
		// produce no sound.
		int sound = mSoundPool.load(afd, 1);
		try {
			afd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sound;
	}


	/**
	 * Plays at full left and right volume, priority 1, with no loop (0) and normal rate (1f); the
	 * sound > 0 check skips the -1 that a failed load returns.
	 */
	protected void playSound(int sound) {
		if (sound > 0)
			mSoundPool.play(sound, 1, 1, 1, 0, 1f);
	}
	SoundPool mSoundPool;
	AssetManager assets;
	Context mContext;
	
	/**
	 * The dialog ID passed to showDialog in onFinish and matched in onCreateDialog.
	 */
	private final int IDD_THREE_BUTTONS = 0;
	AlertDialog.Builder ad; 

	@Override

	public void onBackPressed() { 
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);  
		alertDialog.setTitle("Exit?");  


		alertDialog.setMessage("Do you really want to exit?");  


		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {  
            
				// The countdown is cancelled before finish, so it cannot reach onFinish and try to
				// show the result dialog after the activity has closed.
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
	 public TextView text;
	    private CountDownTimer countDownTimer;
	    /**
	     * The round lasts 30,000 ms, with onTick called about every 1,000 ms.
	     */
	    private final long startTime = 30 * 1000;
	    private final long interval = 1 * 1000;
	       
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	    	StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(10));
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_main);

            
	        text = (TextView)findViewById(R.id.timer);
	        countDownTimer = new MyCountDownTimer(startTime, interval);
	        // Appends "30" to the label's layout text; the first onTick then replaces the whole
	        // label with the bare seconds.
	        text.setText(text.getText() + String.valueOf(startTime / 1000));
	        countDownTimer.start();
		mContext = this;

        // At most three sounds can play at once on the music stream, so rapid taps from both
        // players share these three streams.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        assets = getAssets();
        cowSound = loadSound("1.wav");
        cowSound2 = loadSound("2.wav");
		Button image = (Button) findViewById(R.id.butCrowsCounter);

		// Each control slides in 1400 px from off one side to its layout position in one second,
		// and fillAfter keeps it at its final, unshifted position.
		TranslateAnimation anim = new TranslateAnimation(-1400, 0, 0, 0);

		anim.setDuration(1000);
		anim.setFillAfter(true);
		
		image.startAnimation(anim);



		Button image14 = (Button) findViewById(R.id.butCrowsCounter2);

		TranslateAnimation anim14 = new TranslateAnimation(1400, 0, 0, 0);

		anim14.setDuration(1000);
		anim14.setFillAfter(true);

		image14.startAnimation(anim14);
		
		EditText image12 = (EditText) findViewById(R.id.textView1);

		TranslateAnimation anim12 = new TranslateAnimation(-1400, 0, 0, 0);

		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		
		image12.startAnimation(anim12);
		
		
		
		EditText image2 = (EditText) findViewById(R.id.textView2);

		TranslateAnimation anim2 = new TranslateAnimation(1400, 0, 0, 0);

		anim2.setDuration(1000);
		anim2.setFillAfter(true);
		
		image2.startAnimation(anim2);
	
	
		
		// Background images move from their start x to +1400 px; the long durations and INFINITE
		// repeats keep them looping for the whole round.
		ImageView image3 = (ImageView) findViewById(R.id.imageView1);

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
		// These three images wait 35 s before moving, which is longer than the 30 s round.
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

		// This image and the next make a single pass with no repeat and stop at +1400.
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
		
		butCrowsCounter3.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);  
				  // set dialog title  
				  alertDialog.setTitle("Play again?");  
				  
				  // set dialog message  
				  alertDialog  
				    .setMessage("Play again?");  

				  alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {  
				    public void onClick(DialogInterface dialog, int which) {  
				    	// The new instance starts with fresh counters and timer; the old timer is
				    	// cancelled before finish, so its onFinish cannot show a dialog on the
				    	// closing screen.
				    	Intent intent = new Intent(MainActivity.this, MainActivity.class);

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

				  //show alert message  
				  alertDialog.show();  
			}
			});
		butCrowsCounter = (Button) findViewById(R.id.butCrowsCounter);
        // Loaded once and reused; calling startAnimation on each tap restarts the shake from the
        // beginning.
        Animation shakeanimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        butCrowsCounter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps count only while count3 is 0, so taps after the result has been decided
				// change nothing.
				if (count3==0){
				butCrowsCounter.startAnimation(shakeanimation);
			    TextView tvHello = (TextView) findViewById(R.id.textView1);
			    // Pre-increment, so the first tap shows 1.
			    tvHello.setText(""+ ++count);
			    
			    playSound(cowSound);
				}
			}
		});
        
        butCrowsCounter2 = (Button) findViewById(R.id.butCrowsCounter2);
        Animation shakeanimation2 = AnimationUtils.loadAnimation(this, R.anim.shake2);
        butCrowsCounter2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (count3==0){
				butCrowsCounter2.startAnimation(shakeanimation2);
			    TextView tvHello = (TextView) findViewById(R.id.textView2);
			    tvHello.setText(""+ ++count2);
			    
			    playSound(cowSound);
				}
			}
		});
	}
	Button butCrowsCounter2;
	Button butCrowsCounter3;

	@Override
	public void onResume() {
		super.onResume();

		// This restarts the round at a full 30 s on every resume, including after a pause in the
		// middle of a round.
		// Cancelled first, so the start in onCreate leaves no second countdown running.
		countDownTimer.cancel();
		countDownTimer.start();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onPause() {
		super.onPause();

		// Paired with onResume, which cancels and restarts the countdown, so no ticks run while
		// the screen is hidden.
		countDownTimer.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pool's loaded sounds; playSound must not run after this point.
		mSoundPool.release();
	}
	/**
	 * Runs through showDialog, which builds and caches a dialog for each ID. count3 is always set
	 * before showDialog is called, so one of the three branches fills the builder. Every button
	 * calls finish, and cancellation is turned off, so the player must choose one of the buttons.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case IDD_THREE_BUTTONS:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			if (count3 == 1) {

				builder.setMessage("Player 1 WIN!")
						.setCancelable(false)
						.setPositiveButton("PLAY AGAIN",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											int id) {
										// PLAY AGAIN starts a fresh copy of this screen and
										// finishes this one, so the back stack does not grow.
										Intent intent = new Intent(
												MainActivity.this,
												MainActivity.class);

										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})
						.setNeutralButton("NEXT LEVEL",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											int id) {
										// NEXT LEVEL opens MainActivity11 in place of this screen.
										Intent intent = new Intent(
												MainActivity.this,
												MainActivity11.class);

										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})
						.setNegativeButton("MENU",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											int id) {
										// MENU returns to the Again screen by starting a new
										// instance of it.
										Intent intent = new Intent(
												MainActivity.this,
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
									public void onClick(
											final DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity.this,
												MainActivity.class);

										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})
						.setNeutralButton("NEXT LEVEL",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity.this,
												MainActivity11.class);

										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})
						.setNegativeButton("MENU",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity.this,
												Again.class);

										startActivity(intent);
										finish();
										dialog.cancel();
									}
								});

			}
			if (count3 == 3) {
				// A draw offers only PLAY AGAIN and MENU, with no NEXT LEVEL button.
				builder.setMessage("DRAW!")
						.setCancelable(false)
						.setPositiveButton("PLAY AGAIN",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity.this,
												MainActivity.class);

										startActivity(intent);
										finish();
										dialog.cancel();
									}
								})
						.setNegativeButton("MENU",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											int id) {
										Intent intent = new Intent(
												MainActivity.this,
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
		return dialog;
	}
    /**
     * An inner, non-static class, so its callbacks read and write the activity's text, count,
     * count2 and count3 directly.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }
       
        @Override
        public void onFinish() {
        	// The three comparisons exclude one another, so exactly one branch runs; with count 12
        	// and count2 9, count3 becomes 1 and "Player 1 WIN!" is shown.
        	if(count>count2)
        	{
        	text.setText("");
        	Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        	// Vibrates for 500 ms, which needs the VIBRATE permission in the manifest.
        	v2.vibrate(500);
        	count3 = 1;
        	showDialog(IDD_THREE_BUTTONS);

        }
        	if(count<count2)
        	{
        	text.setText("");
        	Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        	v2.vibrate(500);
        	count3 = 2;
        	showDialog(IDD_THREE_BUTTONS);

        }
        	if(count==count2)
        	{
        	text.setText("");
        	Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        	v2.vibrate(500);
        	count3 = 3;
        	showDialog(IDD_THREE_BUTTONS);

        }
        }
       
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 14,750 ms left shows 14.
            text.setText("" + millisUntilFinished / 1000);
        }
    }

}
