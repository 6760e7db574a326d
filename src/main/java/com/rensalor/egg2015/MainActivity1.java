/*
 * Runs a tap counter that counts down from 200000, shaking the central button on each tap and
 * swapping its egg picture as the count falls through fixed bands, with a vibration and a second
 * sound at each band floor. onCreate builds the looping frame animations, loads two sounds into a
 * SoundPool, slides the main views in, starts the drifting background images, and then wires the
 * tap and reset buttons. The count lives in the count field, which the tap handler, the reset
 * dialog and the lifecycle methods all share. onPause writes the count to private preferences, and
 * onResume reads it back and redraws the matching stage, relying on onCreate having already set
 * mSettings and butCrowsCounter. The back key asks for confirmation and shows an ad before
 * finishing.
 */
package com.rensalor.egg2015;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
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

public class MainActivity1 extends Activity {

        /**
         * Taps left before the final stage. It starts at 200000 and is replaced from preferences
         * in onResume whenever a saved value exists. The tap handler decrements it only while it
         * is below 200010 and holds it at 0 once it reaches the bottom.
         */
        int count=200000;
    	AssetManager assets;
        /**
         * Sound ids returned by loadSound: cowSound plays on every counted tap and cowSound2 at
         * each band floor.
         */
        int cowSound,cowSound2,dogSound,duckSound,catSound,sheepSound;
        int countLoadedSound;
        SoundPool mSoundPool;
        Context mContext;
        Button butCrowsCounter2;
        Button butCrowsCounter;
        AnimationDrawable animation;
        AnimationDrawable animation1;
        /**
         * Private preferences holding the saved count under APP_PREFERENCES_COUNTER. onPause
         * writes the count, onResume reads it, and the reset dialog writes 200001 into it.
         */
        SharedPreferences mSettings;
        public static final String APP_PREFERENCES = "mysettings1";
        public static final String APP_PREFERENCES_COUNTER = "counter";

	/**
	 * Plays a loaded sound once at full volume on both channels, with priority 1, no loop and
	 * normal rate. Ids of 0 or below are ignored, including the -1 that loadSound returns when an
	 * asset cannot be opened, so a missing file only costs silence.
	 */
	protected void playSound(int sound){
        if (sound > 0)
            mSoundPool.play(sound, 1, 1, 1, 0, 1f);
    }
    

    /**
     * Opens the named file from the app assets and queues it into mSoundPool, returning the pool's
     * sound id. Both assets and mSoundPool must already be set, as onCreate does before its first
     * call. If opening fails, it logs the stack trace, shows the file name in a short toast and
     * returns -1. The descriptor is closed right after load; a failure to close is only logged,
     * and the id is still returned.
     */
    private int loadSound(String name){
        AssetFileDescriptor afd;
        try{
            afd = assets.openFd(name);
        }catch( IOException e){
            e.printStackTrace();
            Toast.makeText(this, " "+name, Toast.LENGTH_SHORT).show();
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
     * Ad object used by the back-key dialog; onResume and onPause forward to it so that it follows
     * the activity's lifecycle.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    // The egg's stages in the tap handler's order. Each band of counts ends above its floor here,
    // so a count shows the first stage whose floor is below it, and 0 shows the last, ja27.
    private static final int[] STAGE_FLOORS = {199975, 199900, 199800, 199200, 198200, 195200,
            190200, 172000, 170000, 160000, 150000, 130000, 120000, 110000, 100000, 90000, 80000,
            70000, 60000, 50000, 40000, 30000, 20000, 10000, 4000, 0};
    /**
     * Holds one more entry than STAGE_FLOORS, because the scan in onResume can step past all 26
     * floors. Its result therefore runs from 0 to 26 and always indexes this array.
     */
    private static final int[] STAGES = {R.drawable.ja0, R.drawable.ja2, R.drawable.ja3,
            R.drawable.ja4, R.drawable.ja5, R.drawable.ja6, R.drawable.ja7, R.drawable.ja8,
            R.drawable.ja9, R.drawable.ja10, R.drawable.ja11, R.drawable.ja12, R.drawable.ja13,
            R.drawable.ja14, R.drawable.ja15, R.drawable.ja16, R.drawable.ja17, R.drawable.ja18,
            R.drawable.ja19, R.drawable.ja20, R.drawable.ja21, R.drawable.ja22, R.drawable.ja23,
            R.drawable.ja24, R.drawable.ja25, R.drawable.ja26, R.drawable.ja27};


    
	/**
	 * Sets up the whole screen once. The ad SDK is initialised before super.onCreate, and the
	 * content view is set before any findViewById below. mSettings and butCrowsCounter are
	 * assigned here because onResume uses them, and onCreate always runs before onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        //Настройка StartApp
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(10));
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);

		// Looping animation for the img view: frame c holds for 1000 ms and c2 blinks for 200 ms,
		// giving a cycle of 1000+200+1000+1000+200 = 3400 ms before it repeats.
		animation = new AnimationDrawable();
		animation.addFrame(getResources().getDrawable(R.drawable.c), 1000);
		animation.addFrame(getResources().getDrawable(R.drawable.c2), 200);
		animation.addFrame(getResources().getDrawable(R.drawable.c), 1000);
		animation.addFrame(getResources().getDrawable(R.drawable.c), 1000);
		animation.addFrame(getResources().getDrawable(R.drawable.c2), 200);
        animation.setOneShot(false);
        ImageView imageAnim = (ImageView) findViewById(R.id.img);
        imageAnim.setBackgroundDrawable(animation);
        animation.start(); 
        
        
        // Second loop, for img1, alternating c3 and c4. It shows four quick 200 ms frames, then
        // two 1000 ms holds, each followed by a 200 ms c4, for 3200 ms per cycle.
        animation1 = new AnimationDrawable();
		animation1.addFrame(getResources().getDrawable(R.drawable.c3), 200);
		animation1.addFrame(getResources().getDrawable(R.drawable.c4), 200);
		animation1.addFrame(getResources().getDrawable(R.drawable.c3), 200);
		animation1.addFrame(getResources().getDrawable(R.drawable.c4), 200);
		animation1.addFrame(getResources().getDrawable(R.drawable.c3), 1000);
		animation1.addFrame(getResources().getDrawable(R.drawable.c4), 200);
		animation1.addFrame(getResources().getDrawable(R.drawable.c3), 1000);
		animation1.addFrame(getResources().getDrawable(R.drawable.c4), 200);
		animation1.setOneShot(false);
        ImageView imageAnim1 = (ImageView) findViewById(R.id.img1);
        imageAnim1.setBackgroundDrawable(animation1);
        animation.start(); 
        animation1.start(); 

        // SoundPool Опции чтения
        mContext = this;
        // Pool with room for three sounds playing at once on the music stream. It must exist
        // before loadSound runs, and onDestroy releases it.
        mSoundPool = new SoundPool(3,AudioManager.STREAM_MUSIC,0);
        assets=getAssets();
        
         
        //Звуки
        cowSound = loadSound("1.wav");


        cowSound2= loadSound("2.wav");
        

        // Opened here so that onResume, which runs next, can read the saved count.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        Button image=(Button) findViewById(R.id.butCrowsCounter);
        // This TranslateAnimation constructor takes absolute pixels, so the button starts 1400 px
        // left of its layout place and slides in over one second. Fill-after keeps it at the end
        // position once the animation is done.
        TranslateAnimation anim=new TranslateAnimation(-1400, 0, 0, 0);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        image.startAnimation(anim);
        
        // The two animated images slide in the same way and at the same time as the button.
        ImageView image11=(ImageView) findViewById(R.id.img);
        TranslateAnimation anim11=new TranslateAnimation(-1400, 0, 0, 0);
        anim11.setDuration(1000);
        anim11.setFillAfter(true);
        image11.startAnimation(anim11);
        
        ImageView image12=(ImageView) findViewById(R.id.img1);
        TranslateAnimation anim12=new TranslateAnimation(-1400, 0, 0, 0);
        anim12.setDuration(1000);
        anim12.setFillAfter(true);
        image12.startAnimation(anim12);
        
        // The count text mirrors the others, sliding in from 1400 px to the right over the same
        // second.
        EditText image2=(EditText) findViewById(R.id.textView1);
        TranslateAnimation anim2=new TranslateAnimation(1400, 0, 0, 0);
        anim2.setDuration(1000);
        anim2.setFillAfter(true);
        image2.startAnimation(anim2);
        
        // Background images drift rightwards to 1400 px from their own start offsets over their
        // own durations, repeating forever. This one covers 2000 px in 58 s, about 34 px per
        // second; the differing distances and durations give each image its own speed.
        ImageView image3=(ImageView) findViewById(R.id.imageView1);
        TranslateAnimation anim3=new TranslateAnimation(-600, 1400, 0, 0);
        anim3.setDuration(58000);
        anim3.setFillAfter(true);
        anim3.setRepeatCount(Animation.INFINITE);
        image3.startAnimation(anim3);
        
        ImageView image4=(ImageView) findViewById(R.id.imageView2);
        TranslateAnimation anim4=new TranslateAnimation(-800, 1400, 0, 0);
        anim4.setDuration(48000);
        anim4.setFillAfter(true);
        anim4.setRepeatCount(Animation.INFINITE);
        image4.startAnimation(anim4);
        
        ImageView image5=(ImageView) findViewById(R.id.imageView3);
        TranslateAnimation anim5=new TranslateAnimation(-1700, 1400, 0, 0);
        anim5.setDuration(68000);
        anim5.setFillAfter(true);
        anim5.setRepeatCount(Animation.INFINITE);
        image5.startAnimation(anim5);
        
        ImageView image6=(ImageView) findViewById(R.id.imageView4);
        TranslateAnimation anim6=new TranslateAnimation(-1500, 1400, 0, 0);
        anim6.setDuration(58000);
        anim6.setFillAfter(true);
        anim6.setRepeatCount(Animation.INFINITE);
        // This one and the next two delay their start by 35000 ms.
        anim6.setStartOffset(35000);
        image6.startAnimation(anim6);
        
        ImageView image7=(ImageView) findViewById(R.id.imageView5);
        TranslateAnimation anim7=new TranslateAnimation(-1700, 1400, 0, 0);
        anim7.setDuration(48000);
        anim7.setFillAfter(true);
        anim7.setRepeatCount(Animation.INFINITE);
        anim7.setStartOffset(35000);
        image7.startAnimation(anim7);
        
        ImageView image8=(ImageView) findViewById(R.id.imageView6);
        TranslateAnimation anim8=new TranslateAnimation(-800, 1400, 0, 0);
        anim8.setDuration(48000);
        anim8.setFillAfter(true);
        anim8.setRepeatCount(Animation.INFINITE);
        anim8.setStartOffset(35000);
        image8.startAnimation(anim8);
        
        ImageView image9=(ImageView) findViewById(R.id.imageView7);
        // These last two have no repeat count, so they run once, moving 800 px and 1200 px over 38
        // s, and then stay where they stop because of fill-after.
        TranslateAnimation anim9=new TranslateAnimation(600, 1400, 0, 0);
        anim9.setDuration(38000);
        anim9.setFillAfter(true);
        image9.startAnimation(anim9);
        
        ImageView image10=(ImageView) findViewById(R.id.imageView8);
        TranslateAnimation anim10=new TranslateAnimation(200, 1400, 0, 0);
        anim10.setDuration(38000);
        anim10.setFillAfter(true);
        image10.startAnimation(anim10);


        // Reset button: asks for confirmation before putting the count back to its start.
        butCrowsCounter2 = (Button) findViewById(R.id.imageView99);
        butCrowsCounter2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity1.this);

                // Setting Dialog Title
                alertDialog.setTitle("Reset?");

                // Setting Dialog Message
                alertDialog.setMessage("Reset counter to 200000?");

                // Setting Positive "Yes" Button
                alertDialog.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Writing 200001 and reading it back gives count 200001, because
                                // apply updates the in-memory preferences at once and getInt
                                // already sees the new value. The pre-decrement below then shows
                                // 200000 and leaves count at that value, the same one a first
                                // launch starts with.
                                SharedPreferences.Editor editor = mSettings.edit();
                                editor.putInt(APP_PREFERENCES_COUNTER, 200001);
                                editor.apply();
                                count = mSettings.getInt(APP_PREFERENCES_COUNTER, 0);
                                TextView tvHello = (TextView) findViewById(R.id.textView1);
                                tvHello.setText("" + --count);
                                // Only the stage picture is reset here. The stored value stays
                                // 200001 until the next onPause writes the current count over it.
                                butCrowsCounter.setBackgroundResource(R.drawable.ja0);
                            }
                        });

                // Setting Negative "NO" Button
                alertDialog.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });


                alertDialog.show();
            }
        });




        // Main tap target. Each tap first counts down and then checks the new count against every
        // band below, so what a tap shows depends on the value after the decrement.
        butCrowsCounter=(Button) findViewById(R.id.butCrowsCounter);
		// Loaded once and restarted by every block that matches during a tap.
		final Animation shakeanimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        butCrowsCounter.setOnClickListener(new View.OnClickListener() {
        	 
			@Override
			public void onClick(View v) {	
                // Counted tap: shake, decrement, show the new value and play cowSound. When count
                // is 200010 or above, none of this runs and no band below matches, so the tap has
                // no effect.
                if (count<200010) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    TextView tvHello = (TextView) findViewById(R.id.textView1);
                    tvHello.setText("" + --count);
                    playSound(cowSound);
                }
                // Each range runs from just above one floor down to and including the next floor,
                // so exactly one range holds any count from 1 to 200000. For example, a tap taking
                // count from 199976 to 199975 fails this range, fires the equality block below (a
                // 200 ms vibration and cowSound2) and then matches the next range, so the picture
                // changes to ja2 on that same tap.
                if (count<=200000 && count>199975) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja0);
                }
                if (count==199975) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    // The vibrator service is fetched again at each floor and pulsed for 200 ms.
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=199975 && count>199900) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja2);
                }
                if (count==199900) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=199900 && count>199800) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja3);
                }
                if (count==199800) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=199800 && count>199200) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja4);
                }
                if (count==199200) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=199200 && count>198200) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja5);
                }
                if (count==198200) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=198200 && count>195200) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja6);
                }
                if (count==195200) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=195200 && count>190200) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja7);
                }
                if (count==190200) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                // This band is the widest, covering 18200 counts from 190200 down to 172001. The
                // next one covers only 2000.
                if (count<=190200 && count>172000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja8);
                }
                if (count==172000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=172000 && count>170000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja9);
                }
                if (count==170000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=170000 && count>160000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja10);
                }
                if (count==160000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=160000 && count>150000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja11);
                }
                if (count==150000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=150000 && count>130000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja12);
                }
                if (count==130000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=130000 && count>120000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja13);
                }
                if (count==120000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=120000 && count>110000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja14);
                }
                if (count==110000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=110000 && count>100000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja15);
                }
                if (count==100000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=100000 && count>90000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja16);
                }
                if (count==90000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=90000 && count>80000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja17);
                }
                if (count==80000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=80000 && count>70000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja18);
                }
                if (count==70000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=70000 && count>60000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja19);
                }
                if (count==60000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=60000 && count>50000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja20);
                }
                if (count==50000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=50000 && count>40000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja21);
                }
                if (count==40000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=40000 && count>30000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja22);
                }
                if (count==30000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=30000 && count>20000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja23);
                }
                if (count==20000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=20000 && count>10000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja24);
                }
                if (count==10000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=10000 && count>4000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja25);
                }
                if (count==4000) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                }
                if (count<=4000 && count>0) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja26);
                }
                // No range covers 0, so the last stage ja27 is set here, along with the floor
                // vibration and sound.
                if (count==0) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    Vibrator v2 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v2.vibrate(200);
                    playSound(cowSound2);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja27);
                }

                // Only a count of -1 passes this test. A tap made at 0 has already decremented to
                // -1, shown -1 and played cowSound. This block raises the count back to 0 and
                // rewrites the text, so the counter sticks at 0, and later taps only shake, sound
                // and keep ja27.
                if (count<=-1 && count>-2) {
                    butCrowsCounter.startAnimation(shakeanimation);
                    TextView tvHello = (TextView) findViewById(R.id.textView1);
                    butCrowsCounter.setBackgroundResource(R.drawable.ja27);
                    tvHello.setText("" + ++count);
                }
			}
		});
	}

    /**
     * The back key opens a Yes/No dialog instead of leaving at once. Yes shows an ad, loads
     * another and finishes the activity; No just closes the dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity1.this);

        // Setting Dialog Title
        alertDialog.setTitle("Exit?");

        // Setting Dialog Message
        alertDialog.setMessage("Do you really want to exit?");

        // Setting Positive "Yes" Button
        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startAppAd.showAd();
                        startAppAd.loadAd();
                        finish();
                    }
                });

        // Setting Negative "NO" Button
        alertDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });


        alertDialog.show();
    }

    /**
     * Brings back the count saved by onPause and redraws it. On a first launch the key is missing,
     * so count keeps 200000 and the button keeps whatever background its layout gives it.
     */
    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();

        if (mSettings.contains(APP_PREFERENCES_COUNTER)) {
            count = mSettings.getInt(APP_PREFERENCES_COUNTER, 0);
            // The restored count and its stage show at once, not only at the next tap.
            TextView tvHello = (TextView) findViewById(R.id.textView1);
            tvHello.setText("" + count);
            // Scans the floors in order and stops at the first one below count; the number of
            // floors passed is the stage index. For 199975 the first floor matches (199975 <=
            // 199975) and the second does not, giving stage 1, ja2, the same as a tap shows. For
            // 200000 nothing matches, so the result is stage 0, ja0. For 0 every floor matches, so
            // stage ends at 26, ja27.
            int stage = 0;
            while (stage < STAGE_FLOORS.length && count <= STAGE_FLOORS[stage])
                stage++;
            butCrowsCounter.setBackgroundResource(STAGES[stage]);
        }
   }

    /**
     * Saves count each time the activity leaves the foreground, which also replaces the 200001
     * left by the reset dialog. apply writes to disk in the background without blocking.
     */
    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_COUNTER, count);
        editor.apply();

    }

    /**
     * Frees the sounds loaded into the pool; playSound must not run after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSoundPool.release();
    }

}
