/*
 * Opens a screen titled Local Room and fetches the songs of the user whose uid came in the intent.
 * onLoading, the MaibaBaseActivity hook overridden here, returns initData's code. initData makes a
 * synchronous GET through LC with the uid as the query and passes the JSON reply to
 * analysisuserSongJson. The code is 0 when the reply's status is not -1, and 500 in every other
 * case.
 */
package com.elvora.maiba.ui;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.lc.ILCData;
import com.elvora.maiba.lc.exception.LCException;
import com.elvora.maiba.lc.impl.LC;
import com.elvora.maiba.lc.request.LCGetJson;
import com.elvora.maiba.service.KKservice;
import com.elvora.maiba.ui.listener.ClickListener;
import com.elvora.maiba.utils.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理跳转到响应数据界面
 *
 */
public class LocalRoomActivity extends MaibaBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.local_room);
		initView();
	}
	
	/**
	 * 初始化页面视图
	 *
	 */
	private void initView() {
		TextView title_txt = (TextView)findViewById(R.id.title_txt);
		title_txt.setText("Local Room");
		findViewById(R.id.title_btn_left).setOnClickListener(new ClickListener(this, MaibaTablehostActivity.class));//Click on the back button to return to the previous interface
		findViewById(R.id.title_btn_right).setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLoaded(Message msg) {
		
	}
	
	private int initData(){
		// 500 stays the result if the request throws, and only a parsed reply whose status is not
		// -1 turns it into 0.
		int resultCode = 500;
		String uid = getIntent().getStringExtra("uid");//用户信息  
		getIntent().getStringExtra("usid");//一首歌
		getIntent().getStringExtra("chorususid");//多人合唱一首歌
		getIntent().getStringExtra("rid");//房间ID
		new KKservice(LocalRoomActivity.this);
		try {
			// syncData returns only once the reply is in hand. A missing uid extra is null, which
			// string concatenation turns into the text "null" in the query.
			ILCData result = LC.getInstance().syncData(new LCGetJson(NetUtil.userSongPath, "?uid="+uid, "GET"));
			// The result is cast to JSONObject, and any other type throws ClassCastException,
			// which is not caught here.
			JSONObject userSongJson = (JSONObject) result.getResult();
			Log.d("maiba", "userSongJson.toString()"+userSongJson.toString());
			resultCode = analysisuserSongJson(userSongJson);
		} catch (LCException e) {
			e.printStackTrace();
			// Besides printing it, the failure is passed to the base class through notifyError.
			this.notifyError(e);
		}
		return resultCode;
	}

	private int analysisuserSongJson(JSONObject userSongJson) {
		int resultCode = 500;
		try {
			int status = userSongJson.getInt("status");
			// A status of -1 shows back's msg, when present, in a confirm dialog and leaves the
			// code at 500. Any other value, such as 1, counts as success and gives 0.
			if(-1 == status){
				JSONObject backObj = userSongJson.getJSONObject("back");
				if(backObj.has("msg")){
					String msg = backObj.getString("msg");
					this.showConfirmDialog(msg,null);
				}
			}else{
				resultCode = 0;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultCode;
	}

	@Override
	public int onLoading() throws LCException {
		return this.initData();
	}

}
