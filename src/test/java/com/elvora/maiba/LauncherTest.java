/*
 * Checks MaibaTablehostActivity's three tabs in order. Each tab's content intent must name the
 * expected screen, and that screen, built from the intent, must contain a left title button.
 */
package com.elvora.maiba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.elvora.maiba.ui.MaibaTablehostActivity;
import com.elvora.maiba.ui.ShareSettingActivity;
import com.elvora.maiba.ui.SongsDynamicActivity;
import com.elvora.maiba.ui.WithHeChorusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherOffersThreeTabsEachOpeningItsScreen() {
		TabHost tabHost = Robolectric.buildActivity(MaibaTablehostActivity.class).setup().get().getTabHost();
		Class<?>[] screens = { WithHeChorusActivity.class, SongsDynamicActivity.class, ShareSettingActivity.class };
		for (int i = 0; i < screens.length; i++) {
			tabHost.setCurrentTab(i);
			// The content intent is read from the tab spec's shadow, and the screen is then built
			// by hand through Robolectric.
			Intent intent = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// asSubclass turns the Class<?> into a Class of an Activity subtype, which
			// buildActivity requires.
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
			assertNotNull(screen.findViewById(R.id.title_btn_left));
		}
	}

}
