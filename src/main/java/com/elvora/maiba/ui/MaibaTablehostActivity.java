/*
 * Builds the launcher as three tabs, each with an Intent for its screen as content. The order of
 * the addTab calls gives the indexes that setCurrentTab uses: 0 is WithHeChorusActivity, 1 is
 * SongsDynamicActivity and 2 is ShareSettingActivity.
 */
package com.elvora.maiba.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.elvora.maiba.R;

/**
 * 主界面: a tab for each screen.
 */
public class MaibaTablehostActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabHost tabHost = getTabHost();
		addTab(tabHost, R.string.withHeChorus, WithHeChorusActivity.class);
		addTab(tabHost, R.string.songsDynamic, SongsDynamicActivity.class);
		addTab(tabHost, R.string.shareSettings, ShareSettingActivity.class);
	}

	private void addTab(TabHost tabHost, int label, Class<?> screen) {
		// Each tab is tagged with the screen's simple class name and labelled with the resolved
		// string resource.
		tabHost.addTab(tabHost.newTabSpec(screen.getSimpleName()).setIndicator(getString(label))
				.setContent(new Intent(this, screen)));
	}

}
