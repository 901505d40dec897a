/*
 * Builds the share settings list from two string resource labels and gives its rows an
 * ItemClickListener; the title bar's back button returns to MaibaTablehostActivity.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.elvora.maiba.R;
import com.elvora.maiba.adapter.ShareSettingAdapter;
import com.elvora.maiba.ui.listener.ItemClickListener;
import com.elvora.maiba.utils.MaibaUtil;

/**
 * 设置分享页面<br/>
 * 设置可以将歌曲分享到某些社交网站，例如人人网，腾讯微博等
 *
 */
public class ShareSettingActivity extends Activity {
	/**
	 * 返回键
	 */
	private View title_btn_left_back;

	/**
	 * 设置分享列表
	 */
	private ListView shareSettingList;

	/**
	 * Resource ids for the two share targets, passed to ShareSettingAdapter.
	 */
	private int[] textArr = { R.string.tencent, R.string.renren };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.share_settings);
		initView();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		title_btn_left_back = findViewById(R.id.title_btn_left);

		shareSettingList = (ListView) findViewById(R.id.shareSettingList);

		shareSettingList.setAdapter(new ShareSettingAdapter(this, null,
				textArr));

		shareSettingList.setOnItemClickListener(new ItemClickListener(this,
				null));

		title_btn_left_back.setOnClickListener(new ClickListener());
	}

	/**
	 * 监听器
	 * 
	 */
	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			MaibaUtil.activityForward(ShareSettingActivity.this,
					MaibaTablehostActivity.class);
			// Finishing after the forward removes this screen from the back stack, so pressing
			// Back on the next screen does not return here.
			ShareSettingActivity.this.finish();
		}

	}

}
