/*
 * Loads the recommended chorus list from the server and shows it in the song list inherited from
 * SonglistBaseActivity. onLoading fetches the response and fills the shared
 * Tool.recommendChorusList through analysisJson, returning 0 on success or an error code. onLoaded
 * then binds that same list to songList through WithHeChrousAdapter. Tapping a row opens
 * WhoHaveSingActivity with the usid of the matching list entry.
 */
package com.elvora.maiba.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elvora.maiba.R;
import com.elvora.maiba.adapter.WithHeChrousAdapter;
import com.elvora.maiba.lc.exception.LCException;
import com.elvora.maiba.model.RecommendChorus;
import com.elvora.maiba.service.KKservice;
import com.elvora.maiba.utils.NetUtil;
import com.elvora.maiba.utils.Tool;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与他合唱<br/>
 * extends SonglistBaseActivity
 * 
 */
public class WithHeChorusActivity extends SonglistBaseActivity {

	/**
	 * 与他合唱功能初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// mTextView is not assigned in this class, so the superclass onCreate has to set it before
		// the next line writes the title.
		super.onCreate(savedInstanceState);
		mTextView.setText(R.string.withHeChorus);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * 从服务器中获得推荐合唱的数据,存放到recommendChorus类的集合类中
	 */
	private int initData() {
		Log.d("maiba", "WithHeChorusActivity===initData()");
		KKservice kkservice = new KKservice();
		JSONObject jsonObject = null;
		try {
			// Unlike MyDetailInfoActivity, the base path goes in the first argument and the query
			// string in the second.
			jsonObject = kkservice.getServerDataByGet(NetUtil.chorusPath,
					"?cmd=listAll&&pno(int,0)");
		} catch (LCException lce) {
			lce.printStackTrace();
			// A request failure returns the exception's error id and leaves
			// Tool.recommendChorusList untouched.
			return lce.getErrId();
		}

		return analysisJson(jsonObject);
	}

	/**
	 * 解析Json数据
	 */
	private int analysisJson(JSONObject jsonObject) {
		try {
			// Any missing key or value of the wrong type throws JSONException, which the catch
			// below turns into LCException.DATA_ERROR; a numeric string such as "7" is still
			// accepted by getInt.
			JSONObject backObject = jsonObject.getJSONObject("back");
			JSONArray recommendJSONArray = backObject
					.getJSONArray("recommend");
			if (recommendJSONArray != null) {
				// Each load refills the shared Tool.recommendChorusList. A failure part-way keeps
				// the items already added from this response.
				Tool.recommendChorusList.clear();
				for (int i = 0; i < recommendJSONArray.length(); i++) {
					JSONObject recommendJObj = recommendJSONArray
							.getJSONObject(i);
					RecommendChorus recommendChorus = new RecommendChorus();
					recommendChorus.setUid(recommendJObj.getInt("uid"));
					recommendChorus.setSongpic(recommendJObj
							.getString("songpic"));
					recommendChorus.setTag(recommendJObj.getString("tag"));
					recommendChorus.setMp3(recommendJObj.getString("mp3"));
					recommendChorus.setDownloads(recommendJObj
							.getInt("downloads"));
					recommendChorus.setChorus_num(recommendJObj
							.getInt("chorus_num"));
					recommendChorus.setScores(recommendJObj.getInt("scores"));
					recommendChorus.setName(recommendJObj.getString("name"));
					recommendChorus.setGender(recommendJObj.getInt("gender"));
					recommendChorus.setArtist(recommendJObj.getString("artist"));
					// time_len is read as a double, while uptime and file_len below are read as
					// longs, so values beyond int range are kept whole.
					recommendChorus.setTime_len(recommendJObj
							.getDouble("time_len"));
					recommendChorus.setMusic(recommendJObj.getString("music"));
					recommendChorus.setSid(recommendJObj.getInt("sid"));
					recommendChorus
							.setPic_mode(recommendJObj.getInt("pic_mode"));
					recommendChorus.setNickname(recommendJObj
							.getString("nickname"));
					recommendChorus.setUptime(recommendJObj.getLong("uptime"));
					recommendChorus.setFormat(recommendJObj.getString("format"));
					recommendChorus.setChorus_mode(recommendJObj
							.getInt("chorus_mode"));
					recommendChorus
							.setUserpic(recommendJObj.getString("userpic"));
					recommendChorus
							.setContent(recommendJObj.getString("content"));
					recommendChorus
							.setFile_len(recommendJObj.getLong("file_len"));
					recommendChorus.setLyric(recommendJObj.getString("lyric"));
					recommendChorus.setStars(recommendJObj.getInt("stars"));
					recommendChorus.setDown(recommendJObj.getString("down"));
					recommendChorus.setUsid(recommendJObj.getInt("usid"));
					recommendChorus.setSig(recommendJObj.getString("sig"));
					Tool.recommendChorusList.add(recommendChorus);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return LCException.DATA_ERROR;
		}
		// 0 signals success to the caller of onLoading, matching the error-code convention of the
		// catch branches.
		return 0;
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * 推荐合唱数据加载
	 */
	@Override
	public int onLoading() {
		return initData();
	}

	/**
	 * 推荐合唱数据加载完毕后，加载布局
	 */
	@Override
	public void onLoaded(Message msg) {
		// A fresh, empty bitmap map is created on every load and handed to the adapter.
		Map<Integer, Bitmap> picMap = new HashMap<Integer, Bitmap>();
		songList.setAdapter(new WithHeChrousAdapter(this,
				Tool.recommendChorusList, null, picMap));
		songList.setClickable(true);
		songList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {

				Log.d("maiba", "WithHeChorusActivity===onItemClick()");

				Intent intent = new Intent(WithHeChorusActivity.this,
						WhoHaveSingActivity.class);
				// position indexes the same Tool.recommendChorusList the adapter was built on, so
				// the list must not be refilled between display and click.
				intent.putExtra("usid", Tool.recommendChorusList.get(position)
						.getUsid());
				startActivity(intent);
			}

		});
	}

}
