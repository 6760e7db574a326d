/*
 * Runs a timed tapping level: the player must tap one button down to zero before a 55-second
 * countdown ends. onCreate builds the timer, sound pool and animations, and onResume sets the tap
 * target to 200 and restarts the countdown. Each tap lowers count and plays a sound. Reaching zero
 * cancels the timer and shows the win dialog, while the timer's onFinish shows the lose dialog if
 * taps remain. Both paths share count and count3, which onCreateDialog reads to pick the dialog's
 * message and buttons.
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
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

public class OnePlayer3 extends Activity {

	/**
	 * Taps still needed to win; the 20 here is replaced by 200 in onResume, which runs after
	 * onCreate and before the player can tap.
	 */
	int count = 20;
	// game result shown by the dialog: 1 = lost, 4 = won
	int count3 = 0;
	private CountDownTimer countDownTimer;	
	/**
	 * The one dialog id handled by onCreateDialog; any other id produces no dialog.
	 */
	private final int IDD_THREE_BUTTONS = 0;
	/**
	 * Countdown length of 55 000 ms, ticking every 1 000 ms.
	 */
	private final long startTime = 55 * 1000;
	private final long interval = 1 * 1000;
	public TextView text;
	Context mContext;
	int countLoadedSound;
	SoundPool mSoundPool;
	int cowSound;
	int cowSound2;
	AssetManager assets;
	int dogSound, duckSound; 
	int catSound, sheepSound;
	Button butCrowsCounter; 
	Button butCrowsCounter3;
	AlertDialog.Builder ad;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
			
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(10));	
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneplayer3);
		
		text = (TextView)findViewById(R.id.timer);
		text.setTextColor(Color.parseColor("#FFFFFF"));
		 

		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends the starting seconds, 55, to the label text from the layout until the first
		// onTick replaces it.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		countDownTimer.start(); 

		mContext = this;
		// Up to three sounds can play at once on the music stream.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		assets = getAssets(); 
		
		cowSound = loadSound("1.wav"); 
		cowSound2 = loadSound("2.wav");
		
		
		Button image = (Button) findViewById(R.id.butCrowsCounter);
		// Slides the tap button in from 1400 px to the left of its layout position over one
		// second; setFillAfter keeps it at the end position.
		TranslateAnimation anim = new TranslateAnimation(-1400.0f, 0.0f, 0.0f, 0.0f);
		anim.setDuration(1000);
		anim.setFillAfter(true); 
		image.startAnimation(anim);

		TextView image12 = (TextView) findViewById(R.id.textView1);
		text.setTextColor(Color.parseColor("#FFFFFF"));
		TranslateAnimation anim12 = new TranslateAnimation(-1400.0f, 0.0f, 0.0f, 0.0f);
		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		image12.startAnimation(anim12);
		
		// The image views drift left to right at different speeds, each from its own start offset
		// to 1400 px; the repeating ones loop for the whole level, and those with
		// setStartOffset(35000) wait 35 s first.
		ImageView image3 = (ImageView) findViewById(R.id.imageView1);
		TranslateAnimation anim3 = new TranslateAnimation(-600.0f, 1400.0f, 0.0f, 0.0f);
		anim3.setDuration(58000);
		anim3.setFillAfter(true); 
		anim3.setRepeatCount(Animation.INFINITE); 
		image3.startAnimation(anim3);
		
		ImageView image4 = (ImageView) findViewById(R.id.imageView2);
		TranslateAnimation anim4 = new TranslateAnimation(-800.0f, 1400.0f, 0.0f, 0.0f);
		anim4.setDuration(48000);
		anim4.setFillAfter(true); 
		anim4.setRepeatCount(Animation.INFINITE); 
		image4.startAnimation(anim4);
		
		ImageView image5 = (ImageView) findViewById(R.id.imageView3);
		TranslateAnimation anim5 = new TranslateAnimation(-1700.0f, 1400.0f, 0.0f, 0.0f);
		anim5.setDuration(68000);
		anim5.setFillAfter(true); 
		anim5.setRepeatCount(Animation.INFINITE); 
		image5.startAnimation(anim5);
		
		ImageView image6 = (ImageView) findViewById(R.id.imageView4);
		TranslateAnimation anim6 = new TranslateAnimation(-1500.0f, 1400.0f, 0.0f, 0.0f);
		anim6.setDuration(58000);
		anim6.setFillAfter(true); 
		anim6.setRepeatCount(Animation.INFINITE); 
		anim6.setStartOffset(35000);
		image6.startAnimation(anim6);
		
		ImageView image7 = (ImageView) findViewById(R.id.imageView5);
		TranslateAnimation anim7 = new TranslateAnimation(-1700.0f, 1400.0f, 0.0f, 0.0f);
		anim7.setDuration(48000);
		anim7.setFillAfter(true); 
		anim7.setRepeatCount(Animation.INFINITE); 
		anim7.setStartOffset(35000);
		image7.startAnimation(anim7);
		
		ImageView image8 = (ImageView) findViewById(R.id.imageView6);
		TranslateAnimation anim8 = new TranslateAnimation(-800.0f, 1400.0f, 0.0f, 0.0f);
		anim8.setDuration(48000);
		anim8.setFillAfter(true); 
		anim8.setRepeatCount(Animation.INFINITE); 
		anim8.setStartOffset(35000);
		image8.startAnimation(anim8);
		
		// These two run once for 38 s with no repeat and then stay at their end position because
		// of setFillAfter.
		ImageView image9 = (ImageView) findViewById(R.id.imageView7);
		TranslateAnimation anim9 = new TranslateAnimation(600.0f, 1400.0f, 0.0f, 0.0f);
		anim9.setDuration(38000);
		anim9.setFillAfter(true); 
		image9.startAnimation(anim9);
		
		ImageView image10 = (ImageView) findViewById(R.id.imageView8);
		TranslateAnimation anim10 = new TranslateAnimation(200.0f, 1400.0f, 0.0f, 0.0f);
		anim10.setDuration(38000);
		anim10.setFillAfter(true); 
		image10.startAnimation(anim10);
 	
		butCrowsCounter3 = (Button)findViewById(R.id.imageView99);
		// Asks before restarting: Yes starts a fresh instance of this activity and finishes this
		// one, cancelling the timer so the old countdown cannot fire onFinish later; No only
		// closes the dialog.
		butCrowsCounter3.setOnClickListener(new View.OnClickListener() {	

			@SuppressLint("NewApi")
			public void onClick(View v) {				 
				
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnePlayer3.this);
 
				alertDialog.setTitle("Play again?");
 
				alertDialog.setMessage("Play again?");

 
				alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						
						   Intent intent = new Intent(OnePlayer3.this, OnePlayer3.class);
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
				
	        
			}});
		
		
		
		butCrowsCounter = (Button)findViewById(R.id.butCrowsCounter);
		final Animation shakeanimation = AnimationUtils.loadAnimation(this, R.anim.shake);  
		butCrowsCounter.setOnClickListener(new View.OnClickListener() {	

			public void onClick(View v) {
				
				// Lowers count only while taps remain, so it never goes below zero; at count 1, a
				// tap shows 0 and falls through to the win check below.
				if (count >= 1)
				{				 
					butCrowsCounter.startAnimation(shakeanimation); 
					TextView tvHello = (TextView) findViewById(R.id.textView1);
					 tvHello.setText(""+ --count);	
					 playSound(cowSound);
				}
			   
				
			
				// Checked after the decrement, so the tap that reaches zero wins. Cancelling the
				// timer keeps onFinish from firing later, and count3 = 4 must be set before
				// showDialog because onCreateDialog reads it. Later taps skip the block above and
				// come here again, calling showDialog with the same id, which reuses the dialog
				// already built.
				if (count <= 0)
				{
					count3 = 4;
					countDownTimer.cancel();
					showDialog(IDD_THREE_BUTTONS);
					text.setText("");					
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(500);   

				}


			}});
	}

	/**
	 * Plays once at full volume on both channels, with priority 1, no loop and normal rate; ids
	 * not above zero, such as the -1 from a failed load, are skipped.
	 */
	protected void playSound(int sound) {
		if (sound > 0)
			mSoundPool.play(sound, 1, 1, 1, 0, 1);
		
	}
	
	
	/**
	 * Loads an asset into the sound pool and returns its id; if the asset cannot be opened, it
	 * prints the trace, shows the file name in a toast and returns -1. A failure to close the
	 * descriptor is only logged, and the id is still returned.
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
	 * Replaces the default back action with a confirmation, so back alone never leaves; only Yes
	 * cancels the timer, opens the Again screen and finishes this activity.
	 */
	public void onBackPressed() 
	{ 
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnePlayer3.this); 

		alertDialog.setTitle("Exit?");

		alertDialog.setMessage("Do you really want to exit?");


		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {	

			public void onClick(DialogInterface dialog,int which) { 
				countDownTimer.cancel();
				  	Intent intent = new Intent(OnePlayer3.this, Again.class);
				  	startActivity(intent);			  								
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
        // Each resume resets the target to 200 and resets the label, so leaving and returning
        // restarts the level's progress.
        count = 200; 
        // start() restarts the countdown from startTime; the start in onCreate is cancelled first,
        // so it leaves no second countdown running.
        countDownTimer.cancel();
        countDownTimer.start();
         
      
    }   

    @SuppressLint("NewApi")
    public void onPause() {
        super.onPause();  
       // Stops the countdown while the activity is hidden, so onFinish cannot show a dialog in the
       // background; onResume starts it again from 55 s.
       countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded sounds; playSound must not run after this.
        mSoundPool.release();
    }

	public class MyCountDownTimer extends CountDownTimer
	{
		public MyCountDownTimer(long startTime, long interval)
		{
			super(startTime, interval);
		}

		@Override
		public void onFinish()
		{ 		
			// The timer is cancelled when a tap brings count to zero, so reaching onFinish with
			// taps left means the player ran out of time; count3 = 1 selects the lose dialog.
			if (count > 0)
			{			 
				text.setText("");				
				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);	

				count3 = 1;
				    	 
				showDialog(IDD_THREE_BUTTONS);

			}
			
			if (count == 0)
			{				
				 
				text.setText("");				
				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);	
				 
				count3 = 2;
				    	 
				showDialog(IDD_THREE_BUTTONS);

			}
			if (count3 == 4)
			{
				 
				text.setText("");				
				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(500);	
				 
				count3 = 2;
				    	 
				showDialog(IDD_THREE_BUTTONS);
				
			}

		}

		@Override
		public void onTick(long millisUntilFinished)
		{		 

			// Shows whole seconds left by integer division; 54 999 ms shows 54.
			text.setText("" + millisUntilFinished / 1000);
		}
	}
	
	
	

	/**
	 * showDialog calls this the first time an id is shown and then keeps and reuses the returned
	 * dialog for that id, so the message follows the value count3 had at that first call.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
		AlertDialog alertDialog;

		builder = new AlertDialog.Builder(this);


		switch (id) {

		case IDD_THREE_BUTTONS:

			// The lose dialog cannot be dismissed with back, so the player must choose between
			// replaying, which starts a new instance of this activity, and going to the menu
			// screen.
			if (count3 == 1)
			{
				builder.setMessage("YOU LOSE!")
				.setCancelable(false) 
				.setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {						 
						Intent intent = new Intent(OnePlayer3.this, OnePlayer3.class);
					    startActivity(intent);
						finish();
						dialog.cancel();
					}
				})
				.setNegativeButton("MENU", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {						  
						Intent intent = new Intent(OnePlayer3.this, Again.class);
					    startActivity(intent);
						finish(); 
						dialog.cancel();
					}
				});
			}
			// The win dialog adds a middle button that moves on to the next level's activity.
			if (count3 == 4) 
			{	 
				builder.setMessage("YOU WIN!")
				.setCancelable(false)
				.setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {						 
						Intent intent = new Intent(OnePlayer3.this, OnePlayer3.class);
					    startActivity(intent);
						finish();
						dialog.cancel();
					}
				})
				.setNeutralButton("NEXT LEVEL", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {						 
						Intent intent = new Intent(OnePlayer3.this, OnePlayer4.class);
					    startActivity(intent);
						finish(); 
						dialog.cancel();
					}
				})
				.setNegativeButton("MENU", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {						  
						Intent intent = new Intent(OnePlayer3.this, Again.class);
					    startActivity(intent);
						finish(); 
						dialog.cancel(); 
					}
				});
			}
			
			alertDialog = builder.create(); 
			break; 

		default:
			// Unknown ids return null, so no dialog is built for them.
			alertDialog = null;
		}

		return alertDialog;
	}


}
