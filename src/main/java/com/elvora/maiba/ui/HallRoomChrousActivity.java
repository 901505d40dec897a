/*
 * Shows the entries of the shared Tool.roomsChrousdataList in a grid through
 * CommonGridViewAdapter, under a fixed title with a back button to MaibaTablehostActivity. The
 * adapter is built once in onCreate, and onResume does not rebuild it.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.adapter.CommonGridViewAdapter;
import com.elvora.maiba.ui.listener.ClickListener;
import com.elvora.maiba.utils.Tool;

import java.util.HashMap;
import java.util.Map;

public class HallRoomChrousActivity extends Activity {
	private GridView commonGrid;  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hall_room_chrous);
		initView();
		initData();
	}
	private void initView() {
		TextView title_txt = (TextView)findViewById(R.id.title_txt);
		title_txt.setText(R.string.hechangtuanceshi);
		findViewById(R.id.title_btn_left).setOnClickListener(new ClickListener(this, MaibaTablehostActivity.class));//Click on the back button to return to the previous interface
		// INVISIBLE hides the right title button but keeps its space in the layout.
		findViewById(R.id.title_btn_right).setVisibility(View.INVISIBLE);
		commonGrid = (GridView) findViewById(R.id.commonGrid);
	}
	@Override
	protected void onResume() {

		super.onResume();
	}
	
	private void initData() {
		// Each setup gets a new, empty bitmap map for the adapter.
		Map<Integer, Bitmap> picMap = new HashMap<Integer,Bitmap>();
		commonGrid.setAdapter(new CommonGridViewAdapter(this, Tool.roomsChrousdataList, picMap));
	}
	
}
