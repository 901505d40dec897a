/*
 * Shows the "more" page as either a list or a web page. On every onResume it checks the shared
 * Tool.moredataList. A non-empty list fills the ListView through BaseListAdapter, with
 * ItemClickListener handling row taps. An empty list instead makes the WebView load the urlData
 * extra. picMap is recreated on each resume and released in onPause when it holds entries.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.adapter.BaseListAdapter;
import com.elvora.maiba.ui.listener.ClickListener;
import com.elvora.maiba.ui.listener.ItemClickListener;
import com.elvora.maiba.utils.Tool;

import java.util.HashMap;
import java.util.Map;

public class HallRoomMoreActivity extends Activity {
	private ListView hall_room_more_list;
	private WebView hallroommoreWebview;
	private Map<Integer, Bitmap> picMap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hall_room_more);
		initView();
	}
	
	private void initView() {
		TextView title_txt = (TextView)findViewById(R.id.title_txt);
		title_txt.setText(R.string.more);
		findViewById(R.id.title_btn_left).setOnClickListener(new ClickListener(this, MaibaTablehostActivity.class));//Click on the back button to return to the previous interface
		findViewById(R.id.title_btn_right).setVisibility(View.INVISIBLE);
		hall_room_more_list = (ListView) findViewById(R.id.hall_room_more_list);
		hallroommoreWebview = (WebView) findViewById(R.id.hallroommoreWebview);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Building the data here rather than in onCreate gives each return to the screen a new
		// adapter and an empty bitmap map.
		initData();
	}
	
	private void initData() {
		picMap = new HashMap<Integer,Bitmap>();
		//list type jump
		Log.d("maiba", "HallRoomMoreActivity===Tool.moredataList.size() is "+Tool.moredataList.size()+",hall_room_more_list is "+hall_room_more_list);
		// The choice depends on the list's size at resume time, and only the chosen view is made
		// visible here; the other keeps its current visibility.
		if(Tool.moredataList.size() > 0){
			hall_room_more_list.setVisibility(View.VISIBLE);
	        hall_room_more_list.setAdapter(new BaseListAdapter(this, Tool.moredataList, picMap));
	        hall_room_more_list.setOnItemClickListener(new ItemClickListener(this));
		}else{
			//webview type jump
			hallroommoreWebview.setVisibility(View.VISIBLE);
			String urlData = getIntent().getStringExtra("urlData");
			hallroommoreWebview.loadUrl(urlData);
			hallroommoreWebview.getSettings().setJavaScriptEnabled(true);
			hallroommoreWebview.requestFocus();
		}
	}
	

	@Override
	public void onPause() {
		super.onPause();
		// Only a non-empty map is cleared and set to null; an empty one stays referenced until the
		// next onResume replaces it.
		if(picMap != null && !picMap.isEmpty()){
			picMap.clear();
			picMap = null;
		}
	}
	
}
