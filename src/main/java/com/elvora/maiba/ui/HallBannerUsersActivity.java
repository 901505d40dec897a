/*
 * Lists the users held in the shared static Tool.hallBannersDataList through BaseListAdapter, and
 * opens PersonSpaceActivity for a tapped row. The list is read once when the adapter is built and
 * again on each tap. It must therefore be filled before this screen starts and keep the same order
 * while the screen is shown.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.adapter.BaseListAdapter;
import com.elvora.maiba.ui.listener.ClickListener;
import com.elvora.maiba.utils.Tool;

import java.util.HashMap;

public class HallBannerUsersActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the hot_songs_ranking layout, and the list id used below belongs to that layout.
		setContentView(R.layout.hot_songs_ranking);
		initView();
		initData();
	}
	
	private void initView() {
		String headText = getIntent().getStringExtra("name");
		TextView title_txt = (TextView)findViewById(R.id.title_txt);
		title_txt.setText(headText);
		findViewById(R.id.title_btn_left).setOnClickListener(new ClickListener(this, MaibaTablehostActivity.class));//Click on the back button to return to the previous interface
		Button title_btn_right = (Button) findViewById(R.id.title_btn_right);
		title_btn_right.setVisibility(View.INVISIBLE);
	}
	
	private void initData() {
		ListView list = (ListView) findViewById(R.id.hot_songs_ranking_list);
		// A new, empty bitmap map is passed on each setup, and this activity keeps no reference to
		// it.
		list.setAdapter(new BaseListAdapter(this, Tool.hallBannersDataList, new HashMap<Integer, Bitmap>()));
		list.setOnItemClickListener(new ItemClickListener());
	}
	
	/**
	 * 点击item:跳转到个人空间页面
	 *
	 */
	private class ItemClickListener implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position,
				long id) {
			
			Intent personSpaceIntent = new Intent(HallBannerUsersActivity.this,PersonSpaceActivity.class);
			// The row position indexes the shared list directly, so it matches only as long as the
			// adapter shows the list in that same order.
			String nickname = Tool.hallBannersDataList.get(position).getNickname();
			// A null nickname would throw at trim. A blank one such as "  " trims to "", so the
			// extra is left out and the person screen opens without a nickname.
			if(!"".equals(nickname.trim())){
				personSpaceIntent.putExtra("nickname", nickname);
			}
			startActivity(personSpaceIntent);
		}
		
	}
	
}
