/*
 * Shows a banner page in a WebView and turns taps on its links into app screens. The title and the
 * starting URL come from the intent extras name and urlData. MyWebViewClient inspects each tapped
 * link. User, chorus and room links open LocalRoomActivity with the id taken after the last '='.
 * Usong links start a background fetch of that song's details, and analysisuserSongInfoJson parses
 * the reply into userSongInfoMap. If anything was stored, it then opens ListenASongActivity with
 * the song's id and URLs.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.lc.exception.LCException;
import com.elvora.maiba.service.KKservice;
import com.elvora.maiba.ui.listener.ClickListener;
import com.elvora.maiba.utils.NetUtil;
import com.elvora.maiba.utils.Tool;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HallBannerRoomActivity extends Activity {

	private WebView bannerRoomWebview;//Webview
	/**
	 * Filled on the worker thread by analysisuserSongInfoJson, afresh for each reply.
	 */
	private Map<String, String> userSongInfoMap = new HashMap<String, String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hall_banner_room);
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
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.loading);
		progressBar.setVisibility(View.INVISIBLE);
		bannerRoomWebview = (WebView) findViewById(R.id.bannerRoomWebview);
	}
	
	private void initData() {
		String urlData = getIntent().getStringExtra("urlData");
		// The custom client is attached after this call, and link taps on the loaded page are then
		// routed through MyWebViewClient.
		bannerRoomWebview.loadUrl(urlData);
		bannerRoomWebview.getSettings().setJavaScriptEnabled(true);
		bannerRoomWebview.requestFocus();
		bannerRoomWebview.setWebViewClient(new MyWebViewClient());
	}
	
	/*
	 * 根据链接类型跳转到用户/歌曲/合唱/房间页面
	 */
	private class MyWebViewClient extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d("maiba", "HallBannerRoomActivity== url is "+url);
			// roomUrl is the URL with its query removed: "page?rid=7" gives "page", and a URL
			// without '?' is kept whole.
			int queryIndex = url.lastIndexOf("?");
			String roomUrl = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
			// The branches use plain substring tests on the whole URL and are tried in order user,
			// usong, chorus, room. A link containing user anywhere therefore takes the first
			// branch, and a URL matching none is only loaded below.
			if(url.contains("user")){
				Log.d("maiba", "HallBannerRoomActivity==url.contains(user)"+url);
				roomUrl = roomUrl+"?uid="+Tool.appsPodGame.getUid();
				// The id is the text after the last '=': "page?uid=42" gives "42". With no '=',
				// lastIndexOf returns -1 and the whole URL becomes the id.
				String uid = url.substring(url.lastIndexOf("=")+1);
				Intent uidIntent = new Intent(HallBannerRoomActivity.this, LocalRoomActivity.class);
				uidIntent.putExtra("uid", uid);
				startActivity(uidIntent);
			}else if(url.contains("usong")){
				//Click on the circle picture to play the song
				getuserSongInfoData(url);
			}else if(url.contains("chorus")){
				// The id is extracted the same way as for user links, but it travels under the
				// chorususid key.
				String chorususid = url.substring(url.lastIndexOf("=")+1);
				Intent chorususidIntent = new Intent(HallBannerRoomActivity.this, LocalRoomActivity.class);
				chorususidIntent.putExtra("chorususid", chorususid);
				startActivity(chorususidIntent);
			}else if(url.contains("room")){
				// This branch is reached only when user, usong and chorus all failed to match, and
				// the id is passed as rid.
				String rid = url.substring(url.lastIndexOf("=")+1);
				Intent ridIntent = new Intent(HallBannerRoomActivity.this, LocalRoomActivity.class);
				ridIntent.putExtra("rid", rid);
				startActivity(ridIntent);
			}
			// After the link is handled the WebView loads the URL once, so the page navigates as
			// well as the new screen opening.
			view.loadUrl(url);
			// Returning true tells the WebView that the app handled the navigation, so the
			// explicit loadUrl above is the only load of this URL.
			return true;
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}
	
	/**
	 * Expects a query shaped like "usid=15&uid=8": queryString becomes "usid=15&uid=8", usidStr is
	 * the text between the first '=' and the last '&' ("15"), and uidStr is the text after the
	 * last '=' ("8"). With no '&' the end index is -1 and substring throws. A non-numeric value
	 * makes parseLong throw NumberFormatException, and this method catches neither.
	 */
	private void getuserSongInfoData(String url){
		Log.d("maiba", "getuserSongInfoData()====url is "+url);
		String queryString = url.substring(url.lastIndexOf("?")+1);
		String usidStr = queryString.substring(queryString.indexOf("=")+1, queryString.lastIndexOf("&"));
		String uidStr = queryString.substring(queryString.lastIndexOf("=")+1);
		final long usid = Long.parseLong(usidStr);
		final long uid = Long.parseLong(uidStr);
		// Each usong tap starts its own thread, so the request and the parsing both run off the UI
		// thread.
		new Thread(){	
			@Override
			public void run() {
				try {
					KKservice kkService = new KKservice(HallBannerRoomActivity.this);
					// The two values are sent as usid and userid, although the link names the
					// second one uid.
					JSONObject userSongInfoObj = kkService.getServerDataByGet(NetUtil.userSongInfoPath, "?usid="+usid+"&userid="+uid);
					Log.d("maiba", "userSongInfoObj.toString() is "+userSongInfoObj.toString());
					analysisuserSongInfoJson(userSongInfoObj);
				} catch (LCException e) {
					e.printStackTrace();
				}
			}
		}.start();
	} 
	
	/**
	 * Only uid, usid, mp3, music and lyric are stored in the map. The other fields are read and dropped.
	 */
	protected void analysisuserSongInfoJson(JSONObject userSongInfoObj) {
		// Clearing first keeps entries from an earlier reply out of this reply's intent.
		userSongInfoMap.clear();
		try {
			// getJSONObject throws JSONException when back is missing, which ends parsing in the
			// catch at the bottom.
			JSONObject jsonObject = userSongInfoObj.getJSONObject("back");
			if(jsonObject.has("good_num")){
				jsonObject.getInt("good_num");
			}
			if(jsonObject.has("fan_num")){
				jsonObject.getInt("fan_num");
			}
			if(jsonObject.has("song")){
				JSONObject songJSONObject = jsonObject.getJSONObject("song");
				if(songJSONObject != null){
					if(songJSONObject.has("uid")){
						// Numeric ids are stored as strings, so a usid of 15 becomes "15" and
						// every map value is a String.
						userSongInfoMap.put("uid",songJSONObject.getLong("uid")+"");
					}
					if(songJSONObject.has("usid")){
						userSongInfoMap.put("usid",songJSONObject.getLong("usid")+"");
					}
					if(songJSONObject.has("songpic")){
						songJSONObject.getString("songpic");
					}
					if(songJSONObject.has("tag")){
						songJSONObject.getString("tag");
					}
					if(songJSONObject.has("mp3")){
						userSongInfoMap.put("mp3",songJSONObject.getString("mp3"));
						Log.d("maiba", "mp3 is save");
					}
					if(songJSONObject.has("openflag")){
						songJSONObject.getInt("openflag");
					}
					if(songJSONObject.has("downloads")){
						songJSONObject.getInt("downloads");
					}
					if(songJSONObject.has("pics")){
						songJSONObject.getJSONArray("pics");
					}
					if(songJSONObject.has("music")){
						userSongInfoMap.put("music",songJSONObject.getString("music"));
						Log.d("maiba", "music is save");
					}
					if(songJSONObject.has("status")){
						songJSONObject.getInt("status");
					}
					if(songJSONObject.has("nickname")){
						songJSONObject.getString("nickname");
					}
					if(songJSONObject.has("lyric")){
						userSongInfoMap.put("lyric",songJSONObject.getString("lyric"));
						Log.d("maiba", "lyric is save");
					}
					Log.d("maiba", "userSongInfoMap.size()2 is "+userSongInfoMap.size());
					Intent usidIntent = new Intent(HallBannerRoomActivity.this, ListenASongActivity.class);
					//跳转到收听一首歌页面
					Log.d("maiba", "userSongInfoMap.size() is "+userSongInfoMap.size());
					// Any entry stored from this reply is enough to open the player.
					if(userSongInfoMap.size() >0){
						// Keys absent from the reply are put as null extras: a song with mp3 but
						// no lyric passes lyricUrl as null.
						usidIntent.putExtra("usid", userSongInfoMap.get("usid"));
						usidIntent.putExtra("musicUrl", userSongInfoMap.get("music"));
						usidIntent.putExtra("mp3Url", userSongInfoMap.get("mp3"));
						usidIntent.putExtra("lyricUrl", userSongInfoMap.get("lyric"));
						// The analytics event is recorded only on the path that opens the player.
						MobclickAgent.onEvent(this, "fj_tg");
						startActivity(usidIntent);
					}
				}
				
			}
		} catch (JSONException e) {
			// A malformed reply is only printed, and no screen opens.
			e.printStackTrace();
		}
	}
}
