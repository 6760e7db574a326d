/*
 * Checks the two-player levels that the menu's imageView110 button opens: MainActivity, then
 * MainActivity11 to MainActivity13. Each player has a button, butCrowsCounter or butCrowsCounter2,
 * whose taps are counted in textView1 or textView2. When the round ends, a dialog names the winner
 * or a draw. Its neutral button goes to the next level and the negative one back to the menu,
 * while imageView99 asks before restarting the level.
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
public class TwoPlayerTest extends Screens {

	/** Taps each player's button, then lets the 30 s round run out. */
	private static AlertDialog play(Activity level, int player1, int player2) {
		tap(level, R.id.butCrowsCounter, player1);
		tap(level, R.id.butCrowsCounter2, player2);
		idle(30000);
		// dialog fails unless the result is already showing, so a round that lasts longer than the
		// 30 s idle stops the test here.
		return dialog();
	}

	@Test
	public void playerOneWinsEachLevelAndNextLevelGoesRoundAllFour() throws Exception {
		Activity level = fromMenu(R.id.imageView110);
		// A sound that fails to load shows its file name in a toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		// After MainActivity13 the next level wraps round to MainActivity.
		for (Class<?> next : new Class<?>[] {MainActivity11.class, MainActivity12.class, MainActivity13.class, MainActivity.class}) {
			AlertDialog result = play(level, 3, 2);
			assertEquals("3", text(level, R.id.textView1));
			assertEquals("2", text(level, R.id.textView2));
			assertEquals("Player 1 WIN!", message(result));
			press(result, BUTTON_NEUTRAL);
			assertTrue(level.isFinishing());
			level = follow(level);
			assertEquals(next, level.getClass());
		}
	}

	@Test
	public void drawOffersNoNextLevelAndLaterTapsDoNotCount() throws Exception {
		Activity level = fromMenu(R.id.imageView110);
		AlertDialog result = play(level, 1, 1);
		assertEquals("DRAW!", message(result));
		assertEquals(View.GONE, result.getButton(BUTTON_NEUTRAL).getVisibility());

		// Taps after the round has ended leave player 1's count at 1.
		tap(level, R.id.butCrowsCounter, 2);
		assertEquals("1", text(level, R.id.textView1));
	}

	@Test
	public void playerTwoAheadWinsAndMenuReturnsToTheMenu() throws Exception {
		Activity level = fromMenu(R.id.imageView110);
		AlertDialog result = play(level, 1, 2);
		assertEquals("Player 2 WIN!", message(result));
		press(result, BUTTON_NEGATIVE);
		assertTrue(level.isFinishing());
		assertEquals(Again.class, follow(level).getClass());
	}

	@Test
	public void playAgainRestartsTheLevelAndBackAsksBeforeLeaving() throws Exception {
		Activity level = fromMenu(R.id.imageView110);
		tap(level, R.id.imageView99, 1);
		AlertDialog ask = dialog();
		assertEquals("Play again?", message(ask));
		press(ask, BUTTON_POSITIVE);
		assertTrue(level.isFinishing());
		assertEquals(MainActivity.class, follow(level).getClass());

		assertBackAsksBeforeLeaving(fromMenu(R.id.imageView110));
	}
}
