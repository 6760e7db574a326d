/*
 * Checks the one-player levels, OnePlayer through OnePlayer7, which the menu's imageView111 button
 * opens. A level is won by 200 taps on butCrowsCounter before the time shown in the timer view
 * runs out. The result comes up as a dialog: its neutral button goes to the next level, the
 * positive one restarts the level and the negative one returns to the menu.
 */
package com.rensalor.egg2015;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnePlayerTest extends Screens {

	@Test
	public void twoHundredTapsWinEachLevelAndNextLevelGoesRoundAllSeven() throws Exception {
		Activity level = fromMenu(R.id.imageView111);
		// A sound that fails to load shows its file name in a toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		Class<?>[] next = {OnePlayer2.class, OnePlayer3.class, OnePlayer4.class, OnePlayer5.class,
				OnePlayer6.class, OnePlayer7.class, OnePlayer.class};
		// Starting time of each level in play order, OnePlayer first; next[i] is the level reached
		// from level i.
		String[] seconds = {"60", "55", "55", "50", "50", "45", "40"};
		for (int i = 0; i < next.length; i++) {
			assertEquals(seconds[i], text(level, R.id.timer));
			tap(level, R.id.butCrowsCounter, 199);
			// The count falls from 200, so 199 taps leave 1.
			assertEquals("1", text(level, R.id.textView1));
			// 30 s is less than the shortest timer of 40 s, so the last tap still lands before
			// time runs out.
			idle(30000);
			tap(level, R.id.butCrowsCounter, 1);
			AlertDialog result = dialog();
			assertEquals("YOU WIN!", message(result));
			press(result, BUTTON_NEUTRAL);
			assertTrue(level.isFinishing());
			level = follow(level);
			assertEquals(next[i], level.getClass());
		}
	}

	@Test
	public void runningOutOfTimeLosesAndPlayAgainRestartsTheLevel() throws Exception {
		Activity level = fromMenu(R.id.imageView111);
		tap(level, R.id.butCrowsCounter, 199);
		idle(60000);
		AlertDialog result = dialog();
		assertEquals("YOU LOSE!", message(result));
		// A lost level offers no way on to the next one.
		assertEquals(View.GONE, result.getButton(BUTTON_NEUTRAL).getVisibility());
		press(result, BUTTON_POSITIVE);
		assertTrue(level.isFinishing());
		assertEquals(OnePlayer.class, follow(level).getClass());
	}

	@Test
	public void menuReturnsToTheMenuAndBackAsksBeforeLeaving() throws Exception {
		Activity level = fromMenu(R.id.imageView111);
		idle(60000);
		press(dialog(), BUTTON_NEGATIVE);
		assertEquals(Again.class, follow(level).getClass());

		assertBackAsksBeforeLeaving(fromMenu(R.id.imageView111));
	}
}
