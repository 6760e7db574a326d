/*
 * Runs a timed clicking level: the player must tap one button enough times before a 50-second
 * countdown ends. onCreate loads sounds, starts slide-in and drifting animations, and wires the
 * tap and replay buttons. onResume resets the tap count and restarts the timer, and onPause stops
 * it. Taps count `count` down and play a sound. The win path (taps reach zero) and the timer's
 * onFinish both store an outcome code in `count3` and call showDialog, and onCreateDialog reads
 * that code to build a win or lose dialog that leads to a replay, the next level or the menu.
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

public class OnePlayer5 extends Activity {
    public TextView text;
    /**
     * Ad object bound to this activity; onResume and onPause forward the lifecycle to it, and it
     * is shown only from the NEXT LEVEL button.
     */
    @SuppressWarnings("deprecation")
    private StartAppAd startAppAd = new StartAppAd(this);
    SoundPool mSoundPool;
    AssetManager assets;
    /**
     * Sound IDs returned by loadSound; only cowSound is played, and a value of -1 means the asset
     * could not be opened.
     */
    int  catSound, dogSound,cowSound,cowSound2,duckSound,sheepSound, countLoadedSound;
    Context mContext;
    /**
     * Taps still needed to win. onResume overwrites this with 200 before any tap can happen, so a
     * level actually needs 200 taps.
     */
    int count = 20;
    /**
     * Outcome code read by onCreateDialog: 1 means time ran out with taps left (lose) and 4 means
     * the taps reached zero (win).
     */
    int count3 = 0;
    private CountDownTimer countDownTimer;
    AlertDialog.Builder ad;
    /**
     * Dialog id passed to showDialog and matched in onCreateDialog's switch.
     */
    private final int IDD_THREE_BUTTONS = 0;

    // This is the time in milliseconds that we want
    private final long startTime = 50 * 1000;

    // This is the interval to decrement time
    // Because this is in milliseconds 1000msec=1sec
    private final long interval = 1 * 1000;
    Button butCrowsCounter3;
    Button butCrowsCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialises the ad SDK, with age 10 in its ad preferences, before the layout is
        // inflated.
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setAge(10));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oneplayer5);
        text = (TextView) findViewById(R.id.timer);
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Appends 50 to whatever text the layout gave the timer view; the first onTick then
        // replaces the whole text with the remaining seconds.
        text.setText(text.getText() + String.valueOf(startTime / 1000));
        countDownTimer.start();

        mContext = this;
        // A pool of up to three simultaneous streams on the music stream, so rapid taps can
        // overlap sounds.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        assets = getAssets();

        cowSound = loadSound("1.wav");
        cowSound2 = loadSound("2.wav");

        Button image = (Button) findViewById(R.id.butCrowsCounter);
        // Slides the tap button in from 1400 px to the left over one second; setFillAfter keeps it
        // at its final offset of 0.
        TranslateAnimation anim = new TranslateAnimation(-1400.0f, 0.0f, 0.0f, 0.0f);
        anim.setDuration(1000L);  // animation duration
        anim.setFillAfter(true);  // keep position after animation
        image.startAnimation(anim);

        EditText image12 = (EditText) findViewById(R.id.textView1);
        TranslateAnimation anim12 = new TranslateAnimation(-1400.0f, 0.0f, 0.0f, 0.0f);
        anim12.setDuration(1000L);  // animation duration
        anim12.setFillAfter(true);  // keep position after animation
        image12.startAnimation(anim12);

        ImageView image3 = (ImageView) findViewById(R.id.imageView1);
        // The image views drift left to right across the screen for 38 to 68 seconds each. Those
        // with INFINITE repeat loop forever, a 35000 ms start offset holds a view back for its
        // first 35 seconds, and anim9 and anim10 run only once.
        TranslateAnimation anim3 = new TranslateAnimation(-600.0f, 1400.0f, 0.0f, 0.0f);
        anim3.setDuration(58000L);  // animation duration
        anim3.setFillAfter(true);  // keep position after animation
        anim3.setRepeatCount(Animation.INFINITE);
        image3.startAnimation(anim3);

        ImageView image4 = (ImageView) findViewById(R.id.imageView2);
        TranslateAnimation anim4 = new TranslateAnimation(-800.0f, 1400.0f, 0.0f, 0.0f);
        anim4.setDuration(48000L);  // animation duration
        anim4.setFillAfter(true);  // keep position after animation
        anim4.setRepeatCount(Animation.INFINITE);
        image4.startAnimation(anim4);

        ImageView image5 = (ImageView) findViewById(R.id.imageView3);
        TranslateAnimation anim5 = new TranslateAnimation(-1700.0f, 1400.0f, 0.0f, 0.0f);
        anim5.setDuration(68000L);  // animation duration
        anim5.setFillAfter(true);  // keep position after animation
        anim5.setRepeatCount(Animation.INFINITE);
        image5.startAnimation(anim5);

        ImageView image6 = (ImageView) findViewById(R.id.imageView4);
        TranslateAnimation anim6 = new TranslateAnimation(-1500.0f, 1400.0f, 0.0f, 0.0f);
        anim6.setDuration(58000L);  // animation duration
        anim6.setFillAfter(true);  // keep position after animation
        anim6.setRepeatCount(Animation.INFINITE);
        anim6.setStartOffset(35000);
        image6.startAnimation(anim6);

        ImageView image7 = (ImageView) findViewById(R.id.imageView5);
        TranslateAnimation anim7 = new TranslateAnimation(-1700.0f, 1400.0f, 0.0f, 0.0f);
        anim7.setDuration(48000L);  // animation duration
        anim7.setFillAfter(true);  // keep position after animation
        anim7.setRepeatCount(Animation.INFINITE);
        anim7.setStartOffset(35000);
        image7.startAnimation(anim7);

        ImageView image8 = (ImageView) findViewById(R.id.imageView6);
        TranslateAnimation anim8 = new TranslateAnimation(-800.0f, 1400.0f, 0.0f, 0.0f);
        anim8.setDuration(48000L);  // animation duration
        anim8.setFillAfter(true);  // keep position after animation
        anim8.setRepeatCount(Animation.INFINITE);
        anim8.setStartOffset(35000);
        image8.startAnimation(anim8);

        ImageView image9 = (ImageView) findViewById(R.id.imageView7);
        TranslateAnimation anim9 = new TranslateAnimation(600.0f, 1400.0f, 0.0f, 0.0f);
        anim9.setDuration(38000L);  // animation duration
        anim9.setFillAfter(true);  // keep position after animation
        image9.startAnimation(anim9);

        ImageView image10 = (ImageView) findViewById(R.id.imageView8);
        TranslateAnimation anim10 = new TranslateAnimation(200.0f, 1400.0f, 0.0f, 0.0f);
        anim10.setDuration(38000L);  // animation duration
        anim10.setFillAfter(true);  // keep position after animation
        image10.startAnimation(anim10);

        butCrowsCounter3 = (Button) findViewById(R.id.imageView99);
        butCrowsCounter3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                android.app.AlertDialog.Builder adb = new android.app.AlertDialog.Builder(
                        OnePlayer5.this);
                adb.setTitle("Play again?");
                adb.setMessage("Play again?");
                // Starts a fresh instance of this level and closes the current one. The timer is
                // cancelled first so it cannot reach onFinish and open a result dialog while this
                // activity is finishing.
                adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(OnePlayer5.this, OnePlayer5.class);
                        startActivity(intent);
                        countDownTimer.cancel();
                        finish();
                    }
                });
                adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                adb.show();
            }
        });





        butCrowsCounter = (Button) findViewById(R.id.butCrowsCounter);
        final Animation shakeanimation = AnimationUtils.loadAnimation(this,R.anim.shake);
        butCrowsCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only decrements while taps remain. For example, with count 1 a tap shows 0 and
                // plays the sound, and the check below then fires on that same tap.
                if(count>=1)
                {
                    butCrowsCounter.startAnimation(shakeanimation);
                    TextView tvHello = (TextView) findViewById(R.id.textView1);
                    tvHello.setText(""+  --count);
                    playSound(cowSound);



                }

                // Win path: the timer is cancelled before the dialog so onFinish cannot also
                // report an outcome, and the timer text is cleared.
                if(count<=0){
                    count3=4;
                    countDownTimer.cancel();
                    showDialog(IDD_THREE_BUTTONS);
                    text.setText("");
                    final Vibrator vibe = (Vibrator) getSystemService(Activity.VIBRATOR_SERVICE);
                    vibe.vibrate(500);}
            }


        });
    }
    /**
     * Skips non-positive IDs, so a sound whose asset failed to open (loadSound returned -1) is
     * silently not played. play uses full left and right volume, priority 1, no loop and normal
     * rate.
     */
    protected void playSound(int sound){
        if(sound>0)
            mSoundPool.play(sound, 1, 1, 1, 0, 1);
    }
    /**
     * Opens the named file from assets and hands its descriptor to the SoundPool. On an
     * IOException it shows a toast with the file name and returns -1. The descriptor is closed
     * right after load returns, and a failure to close is only logged.
     */
    private int loadSound(String fileName){
        AssetFileDescriptor afd;
        try {
            afd = assets.openFd(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, " " + fileName, Toast.LENGTH_SHORT).show();
            return -1;
        }

        int sound = mSoundPool.load(afd,1);
        try {
            afd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sound;
    }
    /**
     * Replaces the default back behaviour: super is never called, so the activity closes only
     * through the dialog's Yes button, which also cancels the timer.
     */
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Exit?");
        alertDialog.setMessage("Do you really want to exit?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                countDownTimer.cancel();
                finish();
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
        TextView tvHello = (TextView) findViewById(R.id.textView1);
        tvHello.setText("CLICK CLICK CLICK");
        // Resets the tap target on every resume, including the first one after onCreate, so a
        // player returning from the background must start the taps over.
        count=200;
        // CountDownTimer.start restarts from the full 50 seconds, so pausing and resuming gives
        // the player a fresh countdown rather than resuming the old one.
        // Cancelled first, so the start in onCreate leaves no second countdown running.
        countDownTimer.cancel();
        countDownTimer.start();
    }
    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
        // Stops the countdown while the activity is not visible; onResume starts a full new one.
        countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSoundPool.release();
    }
    /**
     * Ticks once per second for the 50 seconds given in onCreate and updates the timer text. When
     * time runs out, onFinish chooses the outcome code from how many taps are left.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // Time ran out with taps still needed, so the lose outcome (count3 = 1) is shown.
            if(count>0)
            {
                text.setText("");
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                count3=1;
                showDialog(IDD_THREE_BUTTONS);
            }
            if(count==0)
            {
                text.setText("");
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                count3=2;
                showDialog(IDD_THREE_BUTTONS);
            }
            // Code 4 is set only on the win path, which cancels the timer, so this branch runs
            // only if the timer finishes after a win without having been cancelled.
            if(count3==4){
                text.setText("");
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                count3=2;
                showDialog(IDD_THREE_BUTTONS);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: 49999 ms shows 49.
            text.setText("" + millisUntilFinished / 1000);
        }
    }
    /**
     * Activity caches managed dialogs by id, so this runs only on the first showDialog call for
     * IDD_THREE_BUTTONS, and the count3 value at that moment decides which dialog this activity
     * keeps. A code that matches neither branch leaves the builder without a message or buttons.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch(id) {
            case IDD_THREE_BUTTONS:
                if(count3==1){
                    // Not cancelable, so the player must choose PLAY AGAIN (restart this level) or
                    // MENU (open Again); either way this activity finishes.
                    builder.setMessage("YOU LOSE!")
                            .setCancelable(false)
                            .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(OnePlayer5.this, OnePlayer5.class);
                                    startActivity(intent);
                                    finish();
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(OnePlayer5.this, Again.class);
                                    startActivity(intent);
                                    finish();
                                    dialog.cancel();
                                }
                            });}
                if(count3==4){
                    builder.setMessage("YOU WIN!")
                            .setCancelable(false)
                            .setPositiveButton("PLAY AGAIN", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(OnePlayer5.this, OnePlayer5.class);
                                    startActivity(intent);
                                    finish();
                                    dialog.cancel();
                                }
                            })
                            .setNeutralButton("NEXT LEVEL", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Opens the next level, shows an ad, and requests another ad
                                    // for later use before finishing this activity.
                                    Intent intent = new Intent(OnePlayer5.this, OnePlayer6.class);
                                    startActivity(intent);
                                    startAppAd.showAd();
                                    startAppAd.loadAd();
                                    finish();
                                    dialog.cancel();
                                }
                            })
                            .setNegativeButton("MENU", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(OnePlayer5.this, Again.class);
                                    startActivity(intent);
                                    finish();
                                    dialog.cancel();
                                }
                            });}



                // Create the AlertDialog
                dialog = builder.create();
                break;
            default:
                break;
        }//switch
        return dialog;
    }//onCreateDialog
}
