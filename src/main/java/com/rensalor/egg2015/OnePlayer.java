/*
 * Runs a one-player tapping round in which the player must tap a button 200 times before a
 * 60-second countdown ends. onCreate loads sounds, slides the controls in, starts the background
 * drift animations and wires the tap and restart buttons, while onResume resets the tap count and
 * restarts the timer and onPause cancels it. The tap handler and the timer's onFinish share count
 * and count3, and whichever ends the round sets count3 and calls showDialog. onCreateDialog then
 * builds a win or lose dialog from count3, and each dialog choice starts another activity and
 * finishes this one.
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

public class OnePlayer extends Activity {
	Context mContext;
	SoundPool mSoundPool;
	AssetManager assets;

	public TextView text;
	// game result shown by the dialog: 1 = lost, 4 = won
	int  count3=0;

	/**
	 * Sound ids returned by loadSound, or -1 when the asset could not be opened.
	 */
	int cowSound;
	int cowSound2;
	
	/**
	 * Id of the only managed dialog; onCreateDialog returns null for any other id.
	 */
	private final int IDD_THREE_BUTTONS = 0;
	Button butCrowsCounter;
	Button butCrowsCounter3;
	AlertDialog.Builder  ad;
	/**
	 * Taps still needed to win; reset to 200 in onResume.
	 */
	int count=200;
    private CountDownTimer countDownTimer;
    /**
     * Round length of 60 000 ms with one tick per 1 000 ms, so onTick shows 59, 58 and so on down
     * to 0.
     */
    private final long startTime = 60*1000;
    private final long interval = 1*1000;
	int dogSound;
	int catSound;
	int sheepSound;
	int duckSound;

	int countLoadedSound;

	protected void onCreate(Bundle savedInstanceState) {
		// Initializes the StartApp ad SDK with an audience age preference of 10 before the layout
		// is set.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneplayer);

        text=(TextView)findViewById(R.id.timer);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Appends "60" to whatever text the layout gives the timer view until the first tick
        // overwrites it.
        text.setText(text.getText() + String.valueOf(startTime / 1000));
        countDownTimer.start();
        
		mContext = this;
		// Allows at most 3 sounds at once on the music stream; source quality 0 is the default.
		mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		assets = getAssets();
	
		cowSound = loadSound("1.wav");
		cowSound2 = loadSound("2.wav");

		
		Button image = (Button) findViewById(R.id.butCrowsCounter);
		// TranslateAnimation deltas are in pixels, so the button starts 1400 px to the left and
		// slides into place over one second; fillAfter keeps it there.
		TranslateAnimation anim = new TranslateAnimation(-1400,0,0,0);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		image.startAnimation(anim);
		
		EditText image12 = (EditText) findViewById(R.id.textView1);
		TranslateAnimation anim12 = new TranslateAnimation(-1400,0,0,0);
		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		image12.startAnimation(anim12);
		
		ImageView image3 = (ImageView) findViewById(R.id.imageView1);
		// Background images drift from left of their layout spot to 1400 px right and repeat
		// forever, with different durations so they move at different speeds.
		TranslateAnimation anim3 = new TranslateAnimation(-600,1400,0,0);
		anim3.setDuration(58000);
		anim3.setFillAfter(true);
		anim3.setRepeatCount(Animation.INFINITE);
		image3.startAnimation(anim3);

		ImageView image4 = (ImageView) findViewById(R.id.imageView2);
		TranslateAnimation anim4 = new TranslateAnimation(-800,1400,0,0);
		anim4.setDuration(48000);
		anim4.setFillAfter(true);
		anim4.setRepeatCount(Animation.INFINITE);
		image4.startAnimation(anim4);
		
		ImageView image5 = (ImageView) findViewById(R.id.imageView3);
		TranslateAnimation anim5 = new TranslateAnimation(-1700,1400,0,0);
		anim5.setDuration(68000);
		anim5.setFillAfter(true);
		anim5.setRepeatCount(Animation.INFINITE);
		image5.startAnimation(anim5);
		
		ImageView image6 = (ImageView) findViewById(R.id.imageView4);
		TranslateAnimation anim6 = new TranslateAnimation(-1500,1400,0,0);
		anim6.setDuration(58000);
		anim6.setFillAfter(true);
		anim6.setRepeatCount(Animation.INFINITE);
		// The 35-second start offset keeps this group off screen until the round is more than half
		// over.
		anim6.setStartOffset(35000);
		image6.startAnimation(anim6);
		
		ImageView image7 = (ImageView) findViewById(R.id.imageView5);
		TranslateAnimation anim7 = new TranslateAnimation(-1700,1400,0,0);
		anim7.setDuration(48000);
		anim7.setFillAfter(true);
		anim7.setRepeatCount(Animation.INFINITE);
		anim7.setStartOffset(35000);
		image7.startAnimation(anim7);
	
		ImageView image8 = (ImageView) findViewById(R.id.imageView6);
		TranslateAnimation anim8 = new TranslateAnimation(-800,1400,0,0);
		anim8.setDuration(48000);
		anim8.setFillAfter(true);
		anim8.setRepeatCount(Animation.INFINITE);
		anim8.setStartOffset(35000);
		image8.startAnimation(anim8);
		
		ImageView image9 = (ImageView) findViewById(R.id.imageView7);
		// Unlike the images above, these two drift only once and then stay at the end position.
		TranslateAnimation anim9 = new TranslateAnimation(600,1400,0,0);
		anim9.setDuration(38000);
		anim9.setFillAfter(true);
		image9.startAnimation(anim9);

		ImageView image10 = (ImageView) findViewById(R.id.imageView8);
		TranslateAnimation anim10 = new TranslateAnimation(200,1400,0,0);
		anim10.setDuration(38000);
		anim10.setFillAfter(true);
		image10.startAnimation(anim10);
		
		butCrowsCounter3 =(Button) findViewById(R.id.imageView99);
	    butCrowsCounter3.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View v) {

				final AlertDialog.Builder alertDialog = new AlertDialog.Builder( OnePlayer.this );
				alertDialog.setTitle("Play again?");
				alertDialog.setMessage("Play again?");
				alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						// Restarts by launching a fresh OnePlayer and finishing this one; the
						// timer is cancelled so it cannot fire onFinish and show a dialog on the
						// finishing activity.
						Intent intent = new Intent(OnePlayer.this,OnePlayer.class);
						startActivity(intent);
						countDownTimer.cancel();
						finish();
					}});
				alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						dialog.cancel();
					}});
				alertDialog.show();
		         
			}
		});
		 
        butCrowsCounter =(Button) findViewById(R.id.butCrowsCounter);
		final Animation shakeanimation = AnimationUtils.loadAnimation(this, R.anim.shake);
	    butCrowsCounter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Prefix decrement shows the new value: with count at 1 the label shows 0, and the
				// check below ends the round on that same tap.
				if (count>=1){
					
					butCrowsCounter.startAnimation(shakeanimation);
					TextView tvHello = (TextView) findViewById(R.id.textView1);
					tvHello.setText("" + --count);
					playSound(cowSound);}

				if (count<=0) {	
					count3=4;
					// Cancelling here stops onFinish from also reporting a loss after a win.
					countDownTimer.cancel();
					showDialog(IDD_THREE_BUTTONS);
			        text.setText("");
					Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					vibrator.vibrate(500);
				}
			}
		});
	}

	/**
	 * Plays at full left and right volume, priority 1, no loop and normal rate; non-positive ids
	 * such as the -1 from a failed load are skipped.
	 */
	protected void playSound(int sound) {
	if(sound>0)
		mSoundPool.play(sound, 1, 1, 1, 0, 1);
	}
	
	private int loadSound(String fileName) {
		AssetFileDescriptor afd;
		try {
			// On a failed open the user sees a short toast with the file name and the method
			// returns -1.
			afd = assets.openFd(fileName);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, " " + fileName, Toast.LENGTH_SHORT).show();
			return -1;
		}
			// The pool loads from the descriptor; closing it afterwards releases the file handle,
			// and a close failure is only logged.
			int sound = mSoundPool.load(afd, 1);
			try {
				afd.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return sound;
	}

	public void onBackPressed() {
	// Asks before leaving; Yes cancels the timer so no dialog appears after finish, and No just
	// dismisses.
	AlertDialog.Builder alertDialog2 = new AlertDialog.Builder( OnePlayer.this );
		alertDialog2.setTitle("Exit?");
		alertDialog2.setMessage("Do you really want to exit?");
		alertDialog2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,int which) {
			countDownTimer.cancel();
			finish();
			}});

			alertDialog2.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
			dialog.cancel();
			}});
			alertDialog2.show();
      }

	public void onResume(){
		super.onResume();
		TextView tvHello = (TextView) findViewById(R.id.textView1);
		tvHello.setText("CLICK CLICK CLICK");
		// Every resume restarts the round with a full count and a full 60 seconds, so leaving and
		// returning to the screen loses progress.
		count=200;
		// Cancelled first, so the start in onCreate leaves no second countdown running.
		countDownTimer.cancel();
		countDownTimer.start();
			
	}
	@SuppressLint("NewApi")
	public void onPause(){
		super.onPause();
		// Stops the countdown while the screen is not in the foreground so the round cannot end in
		// the background.
		countDownTimer.cancel();
			
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sounds loaded into the pool once the activity is gone.
		mSoundPool.release();
	}
	
	/**
	 * Countdown for the round, updating the outer timer text every second and, on finish,
	 * vibrating for 500 ms and showing the result dialog; it reads and sets the outer count and
	 * count3 fields. A positive count at the end sets count3 to 1, so the dialog reports a loss.
	 */
	public class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}
		@Override
		public void onFinish() {
			if (count> 0){
			text.setText("");
			Vibrator v2 = (Vibrator)  getSystemService(VIBRATOR_SERVICE);
			 v2.vibrate(500);
			count3=1;
			showDialog(IDD_THREE_BUTTONS);
	        }
			
	        if (count== 0){
	        text.setText("");
	        Vibrator v2 = (Vibrator)  getSystemService(VIBRATOR_SERVICE);
	        v2.vibrate(500);
	        count3=2;
	        showDialog(IDD_THREE_BUTTONS);
	       }
			
	        if (count3==4){
	        text.setText("");
	        Vibrator v2 = (Vibrator)  getSystemService(VIBRATOR_SERVICE);
	        v2.vibrate(500);
	        count3=2;
	        showDialog(IDD_THREE_BUTTONS);
	       }
		}
    	@Override
    	public void onTick(long millisUntilFinished) {
    			text.setText("" + millisUntilFinished/1000);
    	}
	}
	   
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog adialog;
		AlertDialog.Builder builder;
		switch (id) {
		case IDD_THREE_BUTTONS:
			builder = new AlertDialog.Builder(this);
			// Managed dialogs are built once per id and reused by later showDialog calls, so the
			// count3 value at the first call decides the message; for values other than 1 or 4 the
			// builder gets no message or buttons.
			if(count3==1){
			// Not cancelable, so back cannot dismiss it and the player must pick Play Again or
			// Menu.
			builder.setMessage("YOU LOSE!")
		       .setCancelable(false)
		       
		       .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   Intent intent = new Intent(OnePlayer.this,OnePlayer.class);
							startActivity(intent);
							finish();
		               dialog.cancel();
		           }
		       })
		       .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   Intent intent = new Intent(OnePlayer.this,Again.class);
						startActivity(intent);
						finish();
		                dialog.cancel();
		           }
		       });

			}
			if(count3==4){
			// A win adds a third, neutral button that opens the next level, OnePlayer2.
			builder.setMessage("YOU WIN!")
		       .setCancelable(false)
		       
		       .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   Intent intent = new Intent(OnePlayer.this,OnePlayer.class);
							startActivity(intent);
							finish();
		               dialog.cancel();
		           }
		       })
		     
		       .setNeutralButton("NEXT LEVEL", new DialogInterface.OnClickListener() {
		    	    public void onClick(DialogInterface dialog, int id) {
		    	    	Intent i = new Intent(OnePlayer.this,OnePlayer2.class);
	        		 	startActivity(i);
	        		 	finish();
	       	        	dialog.cancel();
		    	    }
		        })
		        
		       .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   Intent intent = new Intent(OnePlayer.this,Again.class);
						startActivity(intent);
						finish();
		                dialog.cancel();
		           }
		       });
			}
			  adialog = builder.create();

			break;

		default:
			// Any other id yields no dialog.
			adialog = null;

		}
		return adialog;

	}
}
