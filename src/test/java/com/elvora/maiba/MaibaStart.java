/*
 * Control runs from the current tab spec's content intent to a screen class loaded by name, which
 * is then built with that intent. A depth-first walk over the screen's views prints one line for
 * each visible text or picture. The backend is stopped in finally even if a step throws.
 */
package com.elvora.maiba;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.maiba.backend.Backend;
import com.elvora.maiba.ui.MaibaTablehostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

/**
 * Starts the app in its host, Robolectric, against the backend replacement: launches
 * MaibaTablehostActivity, opens its current tab's screen as the device would, and prints what
 * that screen shows. Not a test (surefire's default run leaves it out): mvn -q test -Dtest=MaibaStart
 */
@RunWith(RobolectricTestRunner.class)
public class MaibaStart {

	@Test
	public void start() throws Exception {
		Backend.start();
		try {
			MaibaTablehostActivity launcher = Robolectric.buildActivity(MaibaTablehostActivity.class).setup().get();
			ShadowTabSpec tab = shadowOf(shadowOf(launcher.getTabHost()).getCurrentTabSpec());
			System.out.println("== MaibaTablehostActivity, tab " + tab.getIndicatorLabel());
			Intent intent = tab.getContentAsIntent();
			// The class is found from the intent's component name, so whichever tab is current
			// decides the screen that is printed.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			final Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			final ListView list = (ListView) activity.findViewById(R.id.songList);
			// A screen with no songList passes at once; otherwise the wait ends when the first row
			// has been laid out.
			Screens.until(() -> list == null || list.getChildCount() > 0);
			Thread.sleep(500); // the rows' pictures load on other threads
			Screens.until(() -> true);
			System.out.println("== " + screen.getSimpleName());
			print(activity.getWindow().getDecorView());
		} finally {
			Backend.stop();
		}
	}

	private static void print(View view) {
		// A view that is not visible is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// The checks run in order, so a TextView with empty text falls through to the later
		// branches and prints nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			Drawable picture = ((ImageView) view).getDrawable();
			// Printing the intrinsic size tells a fetched 32-wide picture apart from the 48-wide
			// placeholder.
			System.out.println("(picture " + picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight() + ")");
		} else if (view instanceof ViewGroup) {
			// Children are visited depth first in index order, so the output follows the order of
			// the layout.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

}
