/*
 * Runs one timed tapping level in which the player must drive a counter to zero before a 45-second
 * countdown ends. onResume sets the counter to 200 and restarts the countdown. Each tap of
 * butCrowsCounter takes one off the counter, shakes the button, plays a sound and updates the
 * label, and reaching zero cancels the timer and raises the win dialog. If MyCountDownTimer
 * finishes with taps left, it raises the lose dialog instead; both go through showDialog, with
 * count3 telling onCreateDialog which text and buttons to build. The dialog buttons restart this
 * level, open OnePlayer7 or open Again, and each one finishes this activity.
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

public class OnePlayer6 extends Activity {
	
	AlertDialog.Builder ad;
	/**
	 * Taps still needed; onResume always follows onCreate and sets this to 200 before any tap can
	 * land, so the 20 here is never used for play.
	 */
	int count = 20;
	/**
	 * Outcome code read by onCreateDialog: the tap handler sets 4 for a win, and onFinish sets 1
	 * for a loss or 2.
	 */
	int count3 = 0;
	Button butCrowsCounter;
	Button butCrowsCounter3;

	
	Context mContext;
    SoundPool mSoundPool;
    AssetManager assets;
	int catSound, dogSound, cowSound, sheepSound, duckSound, cowSound2, countLoadedSound;
    public TextView text;
    private final int IDD_THREE_BUTTONS = 0;
    /**
     * Both values are in milliseconds, as CountDownTimer expects: 45 s in total with one tick per
     * second.
     */
    private final long startTime = 45 * 1000;
    private final long interval = 1 * 1000;
    private CountDownTimer countDownTimer;

    //Constructor
    public OnePlayer6() { }
    
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	 StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(10));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oneplayer6);
		
		
		  	//timer
		  text=(TextView)findViewById(R.id.timer);
		  text.setTextColor(Color.parseColor("#FFFFFF"));
		  
		  // This start is followed at once by the cancel and restart in onResume, so the countdown
		  // that actually runs is the one started there.
		  countDownTimer = new MyCountDownTimer(startTime, interval);
	      // Appends 45 to the label's layout text; the first onTick replaces the whole label with
	      // the seconds left.
	      text.setText(text.getText() + String.valueOf(startTime / 1000));
	      
	      countDownTimer.start();
	      
		  
		  mContext = this;
	      mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
	      assets = getAssets();
	    
	      // Load sound files
	      cowSound = loadSound("1.wav");
	      // loadSound returns -1 when the asset cannot be opened, and playSound skips that id
	      // because it is not positive.
	      cowSound2 = loadSound("2.wav");
	     
	      

	  	//animation 1
		final Button image = (Button)findViewById(R.id.butCrowsCounter);
		// Slides the tap button in from 1400 px to the left over one second; setFillAfter keeps it
		// at its end position.
		TranslateAnimation anim = new TranslateAnimation(-1400.0f,0.0f,0.0f,0.0f);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		image.startAnimation(anim);
		
		//animation 2
		final TextView image12 = (TextView)findViewById(R.id.textView1);
		text.setTextColor(Color.parseColor("#FFFFFF"));
		TranslateAnimation anim12 = new TranslateAnimation(-1400.0f,0.0f,0.0f,0.0f);
		anim12.setDuration(1000);
		anim12.setFillAfter(true);
		image12.startAnimation(anim12);
		
		//animation 3
		final ImageView image3 = (ImageView)findViewById(R.id.imageView1);
		// Image views 3 to 8 drift left to right on endless repeats, each pass taking between 48
		// and 68 s.
		TranslateAnimation anim3 = new TranslateAnimation(-600.0f,1400.0f,0.0f,0.0f);
		anim3.setDuration(58000);
		anim3.setFillAfter(true);
		anim3.setRepeatCount(Animation.INFINITE);
		image3.startAnimation(anim3);
		
		//animation 4
		final ImageView image4 = (ImageView)findViewById(R.id.imageView2);
		TranslateAnimation anim4 = new TranslateAnimation(-800.0f,1400.0f,0.0f,0.0f);
		anim4.setDuration(48000);
		anim4.setFillAfter(true);	
		anim4.setRepeatCount(Animation.INFINITE);
		image4.startAnimation(anim4);		
		
		//animation 5
		final ImageView image5 = (ImageView)findViewById(R.id.imageView3);
		TranslateAnimation anim5 = new TranslateAnimation(-1700.0f,1400.0f,0.0f,0.0f);
		anim5.setDuration(68000);
		anim5.setFillAfter(true);	
		anim5.setRepeatCount(Animation.INFINITE);
		image5.startAnimation(anim5);	
		
		//animation 6
		final ImageView image6 = (ImageView)findViewById(R.id.imageView4);
		TranslateAnimation anim6 = new TranslateAnimation(-1500.0f,1400.0f,0.0f,0.0f);
		anim6.setDuration(58000);
		anim6.setFillAfter(true);	
		anim6.setRepeatCount(Animation.INFINITE);
		// Held back 35 s, so these three images first appear when only 10 s of the countdown
		// remain.
		anim6.setStartOffset(35000);
		image6.startAnimation(anim6);		
		
		//animation 7
		final ImageView image7 = (ImageView)findViewById(R.id.imageView5);
		TranslateAnimation anim7 = new TranslateAnimation(-1700.0f,1400.0f,0.0f,0.0f);
		anim7.setDuration(48000);
		anim7.setFillAfter(true);	
		anim7.setRepeatCount(Animation.INFINITE);
		anim7.setStartOffset(35000);
		image7.startAnimation(anim7);		
		
		//animation 8
		final ImageView image8 = (ImageView)findViewById(R.id.imageView6);
		TranslateAnimation anim8 = new TranslateAnimation(-800.0f,1400.0f,0.0f,0.0f);
		anim8.setDuration(48000);
		anim8.setFillAfter(true);	
		anim8.setRepeatCount(Animation.INFINITE);
		anim8.setStartOffset(35000);
		image8.startAnimation(anim8);				
		
		//animation 9
		final ImageView image9 = (ImageView)findViewById(R.id.imageView7);
		// Animations 9 and 10 run only once, over 38 s, and fillAfter leaves them at their end
		// offset.
		TranslateAnimation anim9 = new TranslateAnimation(600.0f,1400.0f,0.0f,0.0f);
		anim9.setDuration(38000);
		anim9.setFillAfter(true);	
		image9.startAnimation(anim9);				
		
		//animation 10
		final ImageView image10 = (ImageView)findViewById(R.id.imageView8);
		TranslateAnimation anim10 = new TranslateAnimation(200.0f,1400.0f,0.0f,0.0f);
		anim10.setDuration(38000);
		anim10.setFillAfter(true);	
		
		image10.startAnimation(anim10);				
		
		//play again
		View.OnClickListener butlistenercc3 = new View.OnClickListener() {
		// Asks before restarting. Yes cancels the countdown so its onFinish cannot fire for an
		// activity that is being finished.
		public void onClick(View v) {	
			@SuppressLint("NewApi") AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					OnePlayer6.this);
			// Setting Dialog Title
			alertDialog.setTitle("Play again?");
			// Setting Dialog Message
			alertDialog.setMessage("Play again?");
			
			// On pressing Yes button
			alertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							Intent intent = new Intent(OnePlayer6.this,
									OnePlayer6.class);
							startActivity(intent);
							countDownTimer.cancel();	
							finish();
						}
					});
			// On pressing No button
			alertDialog.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			// Showing Alert Message
			alertDialog.show();		
		}}
			;
		// The control with id imageView99 is cast to Button, so in the layout it must be a Button
		// or a subclass of Button.
		butCrowsCounter3 = (Button) findViewById(R.id.imageView99);
		butCrowsCounter3.setOnClickListener(butlistenercc3);
		
		//shake
		butCrowsCounter = (Button)findViewById(R.id.butCrowsCounter); 
		// Loaded once and reused on every tap; starting it again restarts the shake.
		final Animation shakeanimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		butCrowsCounter.setOnClickListener(new View.OnClickListener() {

			
	    	@Override
			public void onClick(View v) {
				// The pre-decrement makes the label show the new value. With count at 1, a tap
				// shows 0, and the check below reports the win in the same click.
				if (count >= 1) {
					butCrowsCounter.startAnimation(shakeanimation);
					TextView tvHello = (TextView)findViewById(R.id.textView1);
					tvHello.setText("" + --count);
					playSound(cowSound);
					}
				
				// The timer is cancelled before the dialog, so onFinish cannot also report a
				// result.
				if(count <=0){
					count3 = 4; 
					countDownTimer.cancel();	
					// showDialog builds this dialog through onCreateDialog only the first time it
					// is called for this id and reuses it afterwards, so count3 must be set before
					// that first call.
					showDialog(IDD_THREE_BUTTONS);
					text.setText("");
					Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				    vib.vibrate(500);
		   				   
		   				   
				}

    	}
		});  }
	
	
	protected void playSound(int sound) {
		// SoundPool ids are positive, so this skips the -1 that loadSound returns on failure. The
		// sound plays once at full volume on both channels, at priority 1, with no loop and at
		// normal rate.
		if (sound > 0)
		mSoundPool.play(sound, 1, 1, 1, 0, 1f);
}
	//Load sound
	private int loadSound(String fileName) {
		AssetFileDescriptor afd;
		try {
		// Opens the file from the app's assets; on failure a toast shows only the file name and -1
		// is returned.
		afd = assets.openFd(fileName);
		} catch (IOException e) {
		e.printStackTrace();
		Toast.makeText(this, " " + fileName, Toast.LENGTH_SHORT).show();
		return -1;
		}	
		// SoundPool loads asynchronously, so the returned id plays only after loading has
		// finished.
		int sound = mSoundPool.load(afd, 1);
		try {
			afd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sound;
}
	//alert back button
	@Override
	public void onBackPressed(){
	
	// Back asks for confirmation instead of leaving at once; Yes cancels the countdown before
	// finishing.
	AlertDialog.Builder alertDialog = new AlertDialog.Builder(OnePlayer6.this);
	 // Setting Dialog Title
	 alertDialog.setTitle("Exit?");
	 // Setting Dialog Message
	 alertDialog.setMessage("Do you really want to exit?");
	 
	 // Setting Positive "Yes" Button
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
	 
	 // Showing Alert Message
	 alertDialog.show();
	 }
	
	//resume
			 @Override
			 public void onResume() {
			 super.onResume();
  		 // Every resume resets the label and the tap target, so progress made before a pause is
  		 // lost and each round needs 200 taps within 45 s.
  		 TextView tvHello = (TextView)findViewById(R.id.textView1);
		 tvHello.setText("CLICK CLICK CLICK");
		 count=200; 
		 // start() restarts the countdown from the full 45 seconds, so the player gets a fresh
		 // time limit after every pause and resume.
		 // Cancelled first, so the start in onCreate leaves no second countdown running.
		 countDownTimer.cancel();
		 countDownTimer.start();
  		 }
		
			@SuppressLint("NewApi")
			@Override
			 public void onPause() {
			super.onPause();			
			// Stops the countdown while the activity is not in front; onResume starts a fresh one.
			countDownTimer.cancel();	 
		
		
		}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees every loaded sound, so none can be played after this.
		mSoundPool.release();
	}
		/**
		 * For IDD_THREE_BUTTONS, the message and buttons depend on count3: 1 builds the lose
		 * dialog, 4 builds the win dialog, and any other value sets neither. Both dialogs are
		 * non-cancelable, so only their buttons close them.
		 */
		@Override
	    protected Dialog onCreateDialog(int id) {
		 Dialog dialog = null;
		 switch (id) {
		 case IDD_THREE_BUTTONS:
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 if (count3 == 1) {
		 	builder.setMessage("YOU LOSE!")
		         .setCancelable(false)
		         .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
		             public void onClick(final DialogInterface dialog, final int id) {
		             	// Starting a new instance and finishing this one resets every field and
		             	// the timer.
		             	Intent intent = new Intent(OnePlayer6.this,OnePlayer6.class);
	    			 	startActivity(intent);	
	    			 	finish();
	    			 	dialog.cancel();
		             }
		         })
		         .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
		             public void onClick(final DialogInterface dialog, final int id) {
		             	Intent intent = new Intent(OnePlayer6.this,Again.class);
		                startActivity(intent);	
		                finish();
		                dialog.cancel();
		             }
		         });
		 }
		 if (count3 == 4) {
			 	// The win dialog adds a neutral NEXT LEVEL button, which opens OnePlayer7, between
			 	// the replay and menu buttons.
			 	builder.setMessage("YOU WIN!")
			         .setCancelable(false)
			         .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
			             public void onClick(final DialogInterface dialog, final int id) {
			             	Intent intent = new Intent(OnePlayer6.this,OnePlayer6.class);
		    			 	startActivity(intent);	
		    			 	finish();
		    			 	dialog.cancel();
			             }
			         })
			         .setNeutralButton("NEXT LEVEL", new DialogInterface.OnClickListener() {
			             public void onClick(final DialogInterface dialog, final int id) {
			             	Intent intent = new Intent(OnePlayer6.this,OnePlayer7.class);
		    			 	startActivity(intent);	
		    			 	finish();
		    			 	dialog.cancel();
			             }
			         })
			         .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
			             public void onClick(final DialogInterface dialog, final int id) {
			             	Intent intent = new Intent(OnePlayer6.this,Again.class);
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
		 return dialog;}
		
	
		 /**
		  * Declared as an inner, non-static class so its callbacks can read count and text and
		  * call showDialog on the enclosing activity.
		  */
		 public class MyCountDownTimer extends CountDownTimer {
			
			 public MyCountDownTimer(long startTime, long interval) {
			 super(startTime, interval);}
			 
			
			 @Override
			 public void onFinish() {
				// Time ran out with taps left. For example, with 12 taps left this branch sets
				// count3 to 1 and shows the lose dialog, and the two checks below do not match
				// because count is still 12.
				if(count>0){
			 	text.setText("");
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(500);
				count3 = 1; 
				showDialog(IDD_THREE_BUTTONS);}
				if(count==0){
				text.setText("");
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(500);
				count3 = 2; 
				showDialog(IDD_THREE_BUTTONS);}
				
				if(count3 == 4){
			 	text.setText("");
				Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(500);
				count3 = 2; 
				showDialog(IDD_THREE_BUTTONS);}

			         
			 }
			
			 @Override
			 public void onTick(long millisUntilFinished) {
			 // Integer division truncates the value, so 44 999 ms left shows as 44.
			 text.setText("" + millisUntilFinished / 1000);
			 }
		 }
		
		

	}
