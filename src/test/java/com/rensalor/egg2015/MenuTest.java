/*
 * Checks the launcher menu: each of three image buttons asks for its own game screen, and back
 * leaves only on a second press made soon enough after the first.
 */
package com.rensalor.egg2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends Screens {

	/**
	 * Class name of the latest screen the menu asked to start, taken from Robolectric's record of
	 * started intents.
	 */
	private static String next(Activity menu) {
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherMenuOpensEachGameAndLeavesOnSecondBackPress() throws Exception {
		Activity menu = launch();
		assertEquals(Again.class, menu.getClass());

		tap(menu, R.id.imageView110, 1);
		assertEquals(MainActivity.class.getName(), next(menu));
		tap(menu, R.id.imageView111, 1);
		assertEquals(OnePlayer.class.getName(), next(menu));
		tap(menu, R.id.imageView112, 1);
		assertEquals(MainActivity1.class.getName(), next(menu));

		menu.onBackPressed();
		assertEquals("Press again to exit!", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isFinishing());

		// Again times the presses by the wall clock. Presses more than 2 s apart only show the
		// toast again.
		Thread.sleep(2100);
		// Past the 2 s limit, this press counts as a first one again, so a second toast shows and
		// the menu stays.
		menu.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(menu.isFinishing());

		// Made straight after the previous press, this one finishes the menu.
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}
}
