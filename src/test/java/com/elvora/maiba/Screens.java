/*
 * Helpers that start an activity under Robolectric with string extras, read a view's text by id,
 * check which activity was started next, and run the main looper until a condition holds. Tests
 * call start first, then pass the returned activity to next or until.
 */
package com.elvora.maiba;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts screens as the device would and reads what they show and open.
 */
public class Screens {

	/** Starts the screen with the given extras (name, value, ...). */
	public static <T extends Activity> T start(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras come in name/value pairs, so an odd count makes extras[i + 1] run past the end
		// and throw.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		// setup() runs create, start and resume, so the layout is inflated before the caller looks
		// up views.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The screen that the activity opened last, which must be the expected one. */
	public static Intent next(Activity activity, Class<?> expected) {
		// getNextStartedActivity removes the intent it returns, so each call checks the next one.
		// If nothing was started, intent is null and getComponent throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Runs the main looper until work from the app's other threads has made the condition true. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		// Checks every 20 ms for at most 10 seconds.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
		}
		throw new AssertionError("the condition did not come true");
	}

}
