/*
 * Sets up the song dynamics screen: the title text comes from R.string.songsDynamic and the left
 * title button gets the shared ClickListener bound to MaibaTablehostActivity.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.ui.listener.ClickListener;

/**
 * 歌曲动态界面
 * 
 * 
 */
public class SongsDynamicActivity extends Activity {

	private TextView mTextView;

	private View title_bt_left;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songs_dynamic);
		initView();
	}

	/**
	 * 控件初始化
	 */
	private void initView() {
		title_bt_left = findViewById(R.id.title_btn_left);
		mTextView = (TextView) findViewById(R.id.title_txt);

		mTextView.setText(R.string.songsDynamic);

		// Unlike ShareSettingActivity, this uses the listener class from the ui.listener package
		// rather than an inner class.
		title_bt_left.setOnClickListener(new ClickListener(this,
				MaibaTablehostActivity.class));
	}

}
