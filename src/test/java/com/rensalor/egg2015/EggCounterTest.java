/*
 * Checks the countdown screen that the menu's imageView112 button opens. The count starts at
 * 200000, each tap on butCrowsCounter takes one off, and textView1 shows the result. The button's
 * background resource marks the stage. The last two tests reach the stored count only through the
 * "counter" key of the private "mysettings1" preferences.
 */
package com.rensalor.egg2015;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EggCounterTest extends Screens {

	/**
	 * Gives the drawable resource id that the button's background was created from, so a stage can
	 * be compared with R.drawable ids.
	 */
	private static int stage(Activity egg) {
		return shadowOf(egg.findViewById(R.id.butCrowsCounter).getBackground()).getCreatedFromResId();
	}

	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings1", Context.MODE_PRIVATE);
	}

	@Test
	public void eachTapCountsDownAndTheEggChangesAtABandEdge() throws Exception {
		Activity egg = fromMenu(R.id.imageView112);
		// A sound that fails to load shows its file name in a toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		tap(egg, R.id.butCrowsCounter, 1);
		assertEquals("199999", text(egg, R.id.textView1));
		// 23 more taps give 199999 - 23 = 199976, one above the band edge, so the first stage ja0
		// still shows.
		tap(egg, R.id.butCrowsCounter, 23);
		assertEquals("199976", text(egg, R.id.textView1));
		assertEquals(R.drawable.ja0, stage(egg));
		// The 25th tap reaches 199975, where the stage steps from ja0 straight to ja2.
		tap(egg, R.id.butCrowsCounter, 1);
		assertEquals("199975", text(egg, R.id.textView1));
		assertEquals(R.drawable.ja2, stage(egg));
		// 199975 is a milestone: it vibrates.
		assertEquals(200, shadowOf((Vibrator) egg.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void resetAsksAndOnlyYesPutsTheFirstStageBack() throws Exception {
		Activity egg = fromMenu(R.id.imageView112);
		// 30 taps leave 199970, past the 199975 edge, so the screen is on ja2 before the reset is
		// asked for.
		tap(egg, R.id.butCrowsCounter, 30);
		tap(egg, R.id.imageView99, 1);
		AlertDialog ask = dialog();
		assertEquals("Reset counter to 200000?", message(ask));
		press(ask, BUTTON_NEGATIVE);
		assertEquals("199970", text(egg, R.id.textView1));
		assertEquals(R.drawable.ja2, stage(egg));

		tap(egg, R.id.imageView99, 1);
		press(dialog(), BUTTON_POSITIVE);
		assertEquals("200000", text(egg, R.id.textView1));
		assertEquals(R.drawable.ja0, stage(egg));
		// Counting on from 200000 shows that the reset changed the stored count, not only the
		// text.
		tap(egg, R.id.butCrowsCounter, 1);
		assertEquals("199999", text(egg, R.id.textView1));
	}

	@Test
	public void theCountIsSavedOnPauseAndReadBackWhenOpenedAgain() throws Exception {
		ActivityController<MainActivity1> first = Robolectric.buildActivity(MainActivity1.class).setup();
		tap(first.get(), R.id.butCrowsCounter, 3);
		// Pausing writes the count, so 200000 - 3 = 199997 is found under "counter"; the 0 default
		// would come back if nothing had been saved.
		first.pause().stop().destroy();
		assertEquals(199997, settings().getInt("counter", 0));

		Activity egg = fromMenu(R.id.imageView112);
		tap(egg, R.id.butCrowsCounter, 1);
		assertEquals("199996", text(egg, R.id.textView1));
	}

	@Test
	public void theCountStopsAtZeroOnTheLastStage() throws Exception {
		// commit writes at once, so the value is in place before the screen reads it on creation.
		settings().edit().putInt("counter", 2).commit();
		Activity egg = fromMenu(R.id.imageView112);
		// Opened again, the screen shows the saved count and its stage before any tap.
		assertEquals("2", text(egg, R.id.textView1));
		assertEquals(R.drawable.ja26, stage(egg));
		tap(egg, R.id.butCrowsCounter, 2);
		assertEquals("0", text(egg, R.id.textView1));
		assertEquals(R.drawable.ja27, stage(egg));
		// A tap at zero neither goes below zero nor changes the stage.
		tap(egg, R.id.butCrowsCounter, 1);
		assertEquals("0", text(egg, R.id.textView1));
		assertEquals(R.drawable.ja27, stage(egg));
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		assertBackAsksBeforeLeaving(fromMenu(R.id.imageView112));
	}
}
