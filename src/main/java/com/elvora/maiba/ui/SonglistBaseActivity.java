/*
 * Lays out song_list for song screens and gives subclasses its title view and list view.
 */
package com.elvora.maiba.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.maiba.R;

/**
 * 歌曲列表界面: a title and a list of songs.
 */
public abstract class SonglistBaseActivity extends MaibaBaseActivity {

	protected TextView mTextView;
	protected ListView songList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate has already started the loading thread, so onLoading must not touch
		// mTextView or songList; onLoaded runs later on the main thread and can use them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song_list);
		mTextView = (TextView) findViewById(R.id.title_txt);
		songList = (ListView) findViewById(R.id.songList);
	}

}
