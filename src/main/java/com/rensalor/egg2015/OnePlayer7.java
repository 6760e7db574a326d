/*
 * A timed tapping level in which the player must press one button enough times before a 40-second
 * countdown runs out. onCreate starts the countdown, loads two sounds from assets into a
 * SoundPool, and starts slide-in and drifting animations on the views. Each tap lowers the shared
 * counter count and plays a sound; reaching zero sets count3 to 4, cancels the timer and shows the
 * result dialog. If the countdown finishes first, MyCountDownTimer sets count3 and shows the same
 * dialog id, and onCreateDialog picks the message and buttons from count3. onResume also runs
 * right after onCreate and resets count to 200, so the field's initial 20 never governs play.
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

public class OnePlayer7 extends Activity{
	
	AlertDialog.Builder ad;
	Button butCrowsCounter, butCrowsCounter3;
    /**
     * count is the number of taps still needed; count3 is the outcome code read by onCreateDialog
     * (1 lose, 4 win); cowSound and cowSound2 hold SoundPool ids, or -1 when the asset could not
     * be opened.
     */
    int count = 20, count3 = 0, cowSound, cowSound2, catSound, dogSound, duckSound, sheepSound, countLoadedSound;
    public TextView text;
    SoundPool mSoundPool;
    AssetManager assets;
    /**
     * The one dialog id passed to showDialog, so every result goes through the same case in
     * onCreateDialog.
     */
    private final int IDD_THREE_BUTTONS = 0;
    private CountDownTimer countDownTimer;
    /**
     * 40000 ms, which is 40 seconds; onCreate divides it by 1000 for the first label, and onTick
     * counts down from there once per interval of 1000 ms.
     */
    private final long startTime = 40000;
    private final long interval = 1000;
    Context mContext;
	
	
	@Override

	protected void onCreate(Bundle savedInstanceState) {
		// The ad SDK is initialised before super.onCreate and before the layout is set.
		StartAppSDK.init(this, "101422748", "201038318", new SDKAdPreferences().setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneplayer7);
		
		text = (TextView) findViewById(R.id.timer);
		countDownTimer = new MyCountDownTimer(startTime, interval);
		// Appends "40" to the layout's own timer text until the first onTick replaces the whole
		// label.
		text.setText(text.getText() + String.valueOf(startTime / 1000));
		countDownTimer.start();
		
		
		
		
		
		
		mContext = this;
		
		// The pool plays at most 3 streams at once on the music stream; the last argument is the
		// source quality.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        assets = getAssets();
        
        // assets must already be set here because loadSound reads that field.
        cowSound = loadSound("1.wav");
        cowSound2 = loadSound("2.wav");
        
        
        
        Button image = (Button) findViewById(R.id.butCrowsCounter);
		// Slides the button in from 1400 pixels to the left over one second, and setFillAfter
		// keeps it at its final place.
		TranslateAnimation anim =new TranslateAnimation(-1400, 0, 0, 0);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		image.startAnimation(anim);
		
		EditText image12 = (EditText) findViewById(R.id.textView1);
		TranslateAnimation anim12 =new TranslateAnimation(-1400, 0, 0, 0);
		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		image12.startAnimation(anim12);
		
		ImageView image3 = (ImageView) findViewById(R.id.imageView1);
		// A drifting image: it moves from -600 to 1400 pixels over 58 s and repeats forever; the
		// other images use different starts and durations so they do not move in step.
		TranslateAnimation anim3 =new TranslateAnimation(-600, 1400, 0, 0);
		anim3.setDuration(58000);
		anim3.setFillAfter(true);
		anim3.setRepeatCount(Animation.INFINITE);
		image3.startAnimation(anim3);
		
		ImageView image4 = (ImageView) findViewById(R.id.imageView2);
		TranslateAnimation anim4 =new TranslateAnimation(-800, 1400, 0, 0);
		anim4.setDuration(48000);
		anim4.setFillAfter(true);
		anim4.setRepeatCount(Animation.INFINITE);
		image4.startAnimation(anim4);
		
		ImageView image5 = (ImageView) findViewById(R.id.imageView3);
		TranslateAnimation anim5 =new TranslateAnimation(-1700, 1400, 0, 0);
		anim5.setDuration(68000);
		anim5.setFillAfter(true);
		anim5.setRepeatCount(Animation.INFINITE);
		image5.startAnimation(anim5);
		
		ImageView image6 = (ImageView) findViewById(R.id.imageView4);
		TranslateAnimation anim6 =new TranslateAnimation(-1500, 1400, 0, 0);
		anim6.setDuration(58000);
		anim6.setFillAfter(true);
		anim6.setRepeatCount(Animation.INFINITE);
		// The first pass waits 35 s, so these three images appear well after the others.
		anim6.setStartOffset(35000);
		image6.startAnimation(anim6);
		
		ImageView image7 = (ImageView) findViewById(R.id.imageView5);
		TranslateAnimation anim7 =new TranslateAnimation(-1700, 1400, 0, 0);
		anim7.setDuration(48000);
		anim7.setFillAfter(true);
		anim7.setRepeatCount(Animation.INFINITE);
		anim7.setStartOffset(35000);
		image7.startAnimation(anim7);
		
		ImageView image8 = (ImageView) findViewById(R.id.imageView6);
		TranslateAnimation anim8 =new TranslateAnimation(-800, 1400, 0, 0);
		anim8.setDuration(48000);
		anim8.setFillAfter(true);
		anim8.setRepeatCount(Animation.INFINITE);
		anim8.setStartOffset(35000);
		image8.startAnimation(anim8);
		
		ImageView image9 = (ImageView) findViewById(R.id.imageView7);
		// With no repeat count, this image and the next cross once over 38 s and then stay at
		// their end point.
		TranslateAnimation anim9 =new TranslateAnimation(600, 1400, 0, 0);
		anim9.setDuration(38000);
		anim9.setFillAfter(true);
		image9.startAnimation(anim9);
		
		ImageView image10 = (ImageView) findViewById(R.id.imageView8);
		TranslateAnimation anim10 =new TranslateAnimation(200, 1400, 0, 0);
		anim10.setDuration(38000);
		anim10.setFillAfter(true);
		image10.startAnimation(anim10);
	
		
		
		
		
		
		// This button asks for confirmation; Yes starts a fresh instance of this activity, stops
		// this one's countdown and finishes it, while No just closes the dialog.
		butCrowsCounter3 = (Button) findViewById(R.id.imageView99);
	         butCrowsCounter3.setOnClickListener(new View.OnClickListener(){
			 @SuppressLint("NewApi")
			public void onClick(View v) {
				 AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnePlayer7.this);
				
					// Setting Dialog Title
					alertDialog.setTitle("Play again?");        
		
					// Setting Dialog Message
					alertDialog.setMessage("Play again?");
		
					// Setting Positive "Yes" Button
					alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		
					public void onClick(DialogInterface dialog,int which) {
						
						
						
						 Intent intent = new Intent(OnePlayer7.this, OnePlayer7.class);
			                startActivity(intent);
			                
			                countDownTimer.cancel();
			                finish();
						
			            
	
					 }
					 });
		
		           // Setting Negative "NO" Button
		           alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
			       public void onClick(DialogInterface dialog, int which) {
				   dialog.cancel();
			    	}
			    });

		           // Showing Alert Message
		          alertDialog.show();
		}
		});	
        
        butCrowsCounter = (Button) findViewById(R.id.butCrowsCounter);
        
        // Loaded once here and reused on every tap.
        final Animation shakeanimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        butCrowsCounter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Example: after onResume count is 200, so the first tap shows 199 and the 200th
                // tap shows 0.
                if (count >= 1) {
                	butCrowsCounter.startAnimation(shakeanimation);
                	TextView tvHello = (TextView) findViewById(R.id.textView1);
                    tvHello.setText("" + --count);
                    playSound(cowSound);
                    
                   
                }
                
                // This check comes after the decrement, so the tap that takes count from 1 to 0
                // ends the game in the same click; it also runs again on any later click while
                // count stays at 0.
                if (count <= 0) {
                	
    				// 4 selects the win branch in onCreateDialog.
    				count3 = 4;
    				countDownTimer.cancel();
    				// showDialog builds a dialog through onCreateDialog only the first time an id
    				// is used, so the message is fixed by count3 at that first call.
    				showDialog(IDD_THREE_BUTTONS);
    				text.setText("");	
    				Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    				v2.vibrate(500);
    				
        		}
               
            }
    		
    				
                	});		
        	}
    			
	
	
	
	
	
	/**
	 * Skips the -1 that loadSound returns when an asset cannot be opened; otherwise it plays once
	 * at full left and right volume, priority 1, with no loop and normal rate.
	 */
	protected void playSound(int sound) {
        if (sound > 0)
        mSoundPool.play(sound, 1, 1, 1, 0, 1);
    }
	
	/**
	 * Opens the asset's file descriptor, loads it into the pool with priority 1 and closes the
	 * descriptor. If opening fails, it shows a toast naming the file and returns -1. A failed
	 * close is only logged, and the loaded id is still returned.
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
	 * Back asks for confirmation instead of leaving at once; Yes cancels the countdown before
	 * finishing, and No only dismisses the dialog.
	 */
	@Override
		public void onBackPressed() {
	
	    	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
	
	             // Setting Dialog Title
	             alertDialog.setTitle("Exit?");        
	
	             // Setting Dialog Message
	             alertDialog.setMessage("Do you really want to exit?");
	
	             // Setting Positive "Yes" Button
	             alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	
	             public void onClick(DialogInterface dialog,int which) {
	            	 countDownTimer.cancel();
	            	 finish();
	            	 
	            	 
	            	 
	             }
	             });
	
	                // Setting Negative "NO" Button
	                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                dialog.cancel();
	                }
	                });
	
	            // Showing Alert Message
	            alertDialog.show();
			
			
			

		}
		
		@Override 
		public void onResume() 
		    {  // After a pause OR at startup
		        super.onResume();
		        TextView tvHello = (TextView) findViewById(R.id.textView1);
		        tvHello.setText("CLICK CLICK CLICK");
		        // Each resume resets the target to 200 taps, discarding any taps already made
		        // before a pause.
		        count = 200;
		        
		        // Restarting a CountDownTimer begins again from the full 40 seconds, so pausing
		        // and resuming gives the player a fresh 40 seconds rather than the time that was
		        // left.
		        // Cancelled first, so the start in onCreate leaves no second countdown running.
		        countDownTimer.cancel();
		        countDownTimer.start();
		    }
		
		@SuppressLint("NewApi")
		@Override
	    public void        onPause() 
	    {  
	        super.onPause();
	        
	        // Stopping the timer here means the round cannot be lost while the screen is hidden.
	        countDownTimer.cancel();
	    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the pool's loaded sounds; no sound can be played after this.
		mSoundPool.release();
	}
		
		/**
		 * The dialog is not cancelable, so the player must pick a button. count3 of 1 gives the
		 * lose message with PLAY AGAIN and MENU; 4 gives the win message with an extra NEXT LEVEL
		 * button that opens OnePlayer. For any other value neither branch runs and the dialog is
		 * created from the bare builder.
		 */
		@Override
		protected Dialog onCreateDialog(int id) {
		  AlertDialog dialog = null;
		  switch (id) {
		    case IDD_THREE_BUTTONS:
		      AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        if (count3==1){
		        	builder.setMessage("YOU LOSE!")
		      
		        .setCancelable(false)
		        .setPositiveButton("PLAY AGAIN",
		            new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog,
		                  int id) {
		            	// Starting a new instance and then finishing this one replaces the level
		            	// with a fresh copy, with a new timer and counter.
		            	Intent intent = new Intent(OnePlayer7.this, OnePlayer7.class);
		                startActivity(intent);
		                finish();
		            	dialog.cancel();		
		              }
		            })
		        .setNegativeButton("MENU",
		            new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog,
		                  int id) {
		            	Intent intent = new Intent(OnePlayer7.this, Again.class);
	                    startActivity(intent);
	                    finish();
		                dialog.cancel();
		              }
		            });
		        }
		        if (count3==4){
		        	builder.setMessage("YOU WIN!")
		      
		        .setCancelable(false)
		        .setPositiveButton("PLAY AGAIN",
		            new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog,
		                  int id) {
		            	
		            	
		            	Intent intent = new Intent(OnePlayer7.this, OnePlayer7.class);
		                startActivity(intent);
		                finish();
		            	dialog.cancel();
		              }
		            })
		        .setNeutralButton("NEXT LEVEL",
		            new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog,
		                  int id) {
		            	
		            	
		            	Intent intent = new Intent(OnePlayer7.this, OnePlayer.class);
	                    startActivity(intent);
	                    finish();
		            	dialog.cancel();
		              }
		            })
		        .setNegativeButton("MENU",
		            new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog,
		                  int id) {
		            	Intent intent = new Intent(OnePlayer7.this, Again.class);
	                    startActivity(intent);
	                    finish();
		                dialog.cancel();
		              }
		            });
		        }
		     
		      dialog = builder.create();
		  }

		  return dialog;
		}
		
		/**
		 * An inner class, so its callbacks read and write the activity's count, count3 and text
		 * directly.
		 */
		public class MyCountDownTimer extends CountDownTimer {
		    public MyCountDownTimer(long startTime, long interval) {
		        super(startTime, interval);
		    }

		    @Override
		    public void onFinish() {	
		    	
		    	// The checks run in sequence, not as else-if. Example: with count 0, the second
		    	// block sets count3 to 2, so the third block then sees 2 and does not run.
		    	if (count > 0){
		    	text.setText("");	
				Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 1;
				showDialog(IDD_THREE_BUTTONS);
		    	}
		    	if (count == 0){
		    	text.setText("");	
				Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				v2.vibrate(500);
				
				count3 = 2;
				showDialog(IDD_THREE_BUTTONS);
		    	}
		    	if (count3 == 4){
		    	text.setText("");	
				Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				v2.vibrate(500);
				count3 = 2;
				showDialog(IDD_THREE_BUTTONS);
		    	}
		    }

		    @Override
		    public void onTick(long millisUntilFinished) {
		        // Integer division shows whole seconds rounded down; for example 39500 ms left
		        // shows 39.
		        text.setText("" + millisUntilFinished / 1000); 
		    }
		}
	
	

}
