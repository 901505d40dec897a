/*
 * Shows a user's profile card. onLoading requests the card for the uid passed in the launching
 * intent, onLoaded posts message 1 to mHandler, and the handler then builds the views and the list
 * adapter on the thread that created it. The activity registers itself as a KKservice listener in
 * initData; its login, QQ and bind callbacks are left empty. Clicks on the back and space buttons
 * go through one shared inner listener.
 */
package com.elvora.maiba.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.adapter.DetailInfoListAdapter;
import com.elvora.maiba.lc.exception.LCException;
import com.elvora.maiba.service.KKservice;
import com.elvora.maiba.service.KKserviceListener;
import com.elvora.maiba.utils.MaibaUtil;
import com.elvora.maiba.utils.NetUtil;
import com.elvora.maiba.utils.Tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen showing a user's details. The view fields are assigned only in initView, which runs when
 * mHandler receives message 1, sent once the card request has finished.
 */
public class MyDetailInfoActivity extends MaibaBaseActivity implements
		KKserviceListener {
	/**
	 * Created in onCreate without a Looper argument, so it is bound to the UI thread; onLoaded
	 * must not run before onCreate has assigned it.
	 */
	public Handler mHandler;
	private KKservice service;
	private final String TAG = "DetailInfoActivity";
	private Button left_back_Btn, attentionBtn, accessToSpaceBtn;
	private TextView mTextView;
	private ListView detailInfoList, detailInfoPhotoList,
			detailInfoSongsList;
	private ImageView detailInfoImage, detailInfoGender;
	private Intent intent;
	/**
	 * String resource ids for the three labels handed to DetailInfoListAdapter; the log in
	 * initView reports this length, 3.
	 */
	private int strArr[] = { R.string.nickName, R.string.Signature,
			R.string.decade };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detailinfo);
		initData();
		mHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 1:
					initView();
					break;
				}
			}
		};
	}

	private void initData() {

		service = new KKservice();
		service.addKKserviceListener(this);
		if (Tool.appsPodGame.getUid() != null
				&& !Tool.appsPodGame.getUid().equals("")) {

		}
	}

	private void initView() {
		mTextView = (TextView) findViewById(R.id.title_txt);
		detailInfoImage = (ImageView) findViewById(R.id.detailInfoImage);
		detailInfoGender = (ImageView) findViewById(R.id.detailInfoGender);
		// A gender value of 1 selects ico_nv2x; any other value, including 0, selects ico_nan2x.
		if (Tool.appsPodGame.getGender() == 1) {
			detailInfoGender.setBackgroundResource(R.drawable.ico_nv2x);
		} else {
			detailInfoGender.setBackgroundResource(R.drawable.ico_nan2x);
		}
		detailInfoGender.setOnClickListener(new ClickListener());
		left_back_Btn = (Button) findViewById(R.id.title_btn_left);
		attentionBtn = (Button) findViewById(R.id.attentionBtn);
		accessToSpaceBtn = (Button) findViewById(R.id.accessToSpaceBtn);

		detailInfoList = (ListView) findViewById(R.id.detailInfoList);
		detailInfoPhotoList = (ListView) findViewById(R.id.detailInfoPhotoList);
		detailInfoSongsList = (ListView) findViewById(R.id.detailInfoSongsList);

		left_back_Btn.setOnClickListener(new ClickListener());
		attentionBtn.setOnClickListener(new ClickListener());
		accessToSpaceBtn.setOnClickListener(new ClickListener());

		mTextView.setText(R.string.detailInfo);

		// 资料
		Log.d(TAG, "strArr.length is " + strArr.length);
		detailInfoList.setAdapter(new DetailInfoListAdapter(this, null, strArr));

	}

	// 监听器
	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Only the back and space buttons have cases here; the attention button and the gender
			// icon share this listener but match no case, so their clicks do nothing.
			switch (v.getId()) {
			case R.id.title_btn_left:
				MaibaUtil.activityForward(MyDetailInfoActivity.this,
						RecommendedConcernActivity.class);
				break;
			case R.id.accessToSpaceBtn:
				Intent mySpaceIntent = new Intent(MyDetailInfoActivity.this,
						PersonSpaceActivity.class);
				startActivity(mySpaceIntent);
				break;
			}

		}
	}

	@Override
	public void backLogin(String uid, Long birthday, String nickname,
			int gender, String sig) {

	}

	@Override
	public void backQQUserInfo(JSONObject jsonObject) {

	}

	@Override
	public void backBindUser(JSONObject jsonObject) {

	}

	@Override
	public int onLoading() {
		// Stays 0 when the request throws nothing; otherwise it becomes the LCException's error
		// id, which is the value returned to the caller.
		int resultCode = 0;
		intent = getIntent();
		String id = intent.getStringExtra("uid");
		KKservice kkService = new KKservice(this);
		try {
			// For a uid extra of "42" the request path is NetUtil.userinfoPath followed by
			// "?cmd=card&userid=42"; the whole query goes in the first argument, with null as the
			// second.
			kkService.getServerDataByGet(
					NetUtil.userinfoPath + "?cmd=card" + "&userid=" + id, null);
		} catch (LCException lce) {

			resultCode = lce.getErrId();
			lce.printStackTrace();
		}
		return resultCode;
	}

	@Override
	public void onLoaded(Message msg) {
		mHandler.sendEmptyMessage(1);
	}
	private int analysisJson(JSONObject result ){
		if (result != null) {
			try {
				@SuppressWarnings("unused")
				JSONObject back = result.getJSONObject("back");

				@SuppressWarnings("unused")
				int status = result.getInt("status");

			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
		
		return 0;
	}

}
