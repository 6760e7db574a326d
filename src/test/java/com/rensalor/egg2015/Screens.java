package com.rensalor.egg2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/** Drives the screens as a player would: start from the launcher, tap, read, answer dialogs. */
public abstract class Screens {

	@Before
	public void holdClock() {
		// The drifting images would otherwise move the clock on during setup.
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * The intent is passed on, so the screen gets its extras. setup() takes it through create,
	 * start and resume.
	 */
	static Activity start(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * This follows the manifest's launcher entry, so the test does not name the first screen
	 * itself.
	 */
	static Activity launch() throws Exception {
		return start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rensalor.egg2015"));
	}

	/** Opens a game with one of the menu's buttons. */
	static Activity fromMenu(int button) throws Exception {
		Activity menu = launch();
		tap(menu, button, 1);
		return follow(menu);
	}

	/** Starts the screen that the given one asked for last. */
	static Activity follow(Activity from) throws Exception {
		// Robolectric returns null when nothing was started, and start then fails with a
		// NullPointerException.
		return start(shadowOf(from).getNextStartedActivity());
	}

	static void tap(Activity screen, int id, int times) {
		for (int i = 0; i < times; i++)
			screen.findViewById(id).performClick();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * This advances the main looper's clock and runs what falls due, so timers run out without
	 * real waiting.
	 */
	static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, MILLISECONDS);
	}

	/** The dialog on screen now. */
	static AlertDialog dialog() {
		// The latest dialog may already be closed, so it must be showing to count as the one on
		// screen.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/** Back asks "Exit?", and Yes leaves the screen. */
	static void assertBackAsksBeforeLeaving(Activity screen) {
		screen.onBackPressed();
		AlertDialog exit = dialog();
		assertEquals("Exit?", shadowOf(exit).getTitle().toString());
		press(exit, DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}

	/** Presses one of the dialog's buttons and lets its handler run. */
	static void press(AlertDialog dialog, int which) {
		// Runs work posted while the dialog was showing. AlertDialog passes a button click to its
		// listener through a handler message, so the idle after the click is what runs the
		// handler.
		idle(100);
		dialog.getButton(which).performClick();
		idle(100);
	}
}
