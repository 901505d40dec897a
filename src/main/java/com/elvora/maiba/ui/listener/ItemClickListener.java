/*
 * Routes list-item taps to other screens, choosing the action first by the list's id and, for the
 * recommended-follow list, by the tapped view's id. Only the two-argument constructor creates the
 * preference service and keeps the song list, so the artist-list branch does nothing when the
 * listener is built from the activity alone.
 */
package com.elvora.maiba.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.elvora.maiba.R;
import com.elvora.maiba.model.ListSong;
import com.elvora.maiba.service.SharePreferenceService;
import com.elvora.maiba.ui.DetailInfoActivity;
import com.elvora.maiba.ui.HotSongsRankingActivity;
import com.elvora.maiba.ui.SingingActivity;
import com.elvora.maiba.ui.WhoSingingMusicActivity;
import com.elvora.maiba.utils.Tool;

import java.util.List;
import java.util.Map;

public class ItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Although named as a context, this is an Activity, used both to build intents and to start
	 * them.
	 */
	private Activity mContext;
	//首页界面列表选择的id
	private final int NEW_SONGS_COURIER = 0;
	private final int HOT_SONGS = 1;
	private final int SINGER_SONGS = 2;
	private final int CLASSIFY_VOD = 3;
	private final int WITH_HIS_CHORUS = 4;
	private final int HAS_HIGHLIGHTED_SONGS = 5;
	private SharePreferenceService shPreferenceService;
	private List<ListSong> artistSongs;
	private Button downloadSongsBtn;

	public ItemClickListener(Activity context, List<ListSong> aList) {
		mContext = context;
		shPreferenceService = new SharePreferenceService(mContext);
		artistSongs = aList;

	}

	public ItemClickListener(Activity context) {
		mContext = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		// 推荐关注列表
		case R.id.recommedeConcernLv:

			// The follow button's id leaves the tap without effect; a tap on any other view of the
			// row opens the detail screen.
			switch (view.getId()) {
			// 推荐关注按钮

			case R.id.recommendConcernBtn:

				break;

			default:
				// 跳转至详细界面
				Intent intent = new Intent(mContext, DetailInfoActivity.class);
				mContext.startActivity(intent);

				break;
			}

			break;
		// 歌手歌曲列表
		case R.id.artistLV:
		

			// Before the singing screen opens, the "songState" preferences are looked up by the
			// song's id, and only a value of "1" (surrounding spaces ignored) lets it open.
			// Example: an id of 42 stored as " 1 " starts SingingActivity with sid "42"; a missing
			// entry or "0" does nothing.
			if (shPreferenceService != null) {
				Map<String, String> map = shPreferenceService
						.readPreferenceInfo("songState");
				if (map != null && artistSongs != null) {
					// 点击跳转页面之前先判断此歌曲是否可以演唱
					String sid = artistSongs.get(position).getId().toString();
					String state = map.get(sid);
					if (state != null && "1".equals(state.trim())) {
						Intent singingIntent = new Intent(mContext, SingingActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("sid", sid);
						bundle.putString("name", "测试");
						singingIntent.putExtras(bundle);
						mContext.startActivity(singingIntent);
					}
				}
			}

			break;
		case R.id.recommendlistView:
			switch (view.getId()) {

			}
			break;
		case R.id.songList:

			Intent whoSingingMusicIntent = new Intent(mContext,
					WhoSingingMusicActivity.class);

			mContext.startActivity(whoSingingMusicIntent);

			break;

		// 热门榜单中的更多
		case R.id.hall_room_more_list:
			Intent hotSongsRankingIntent = new Intent(mContext, HotSongsRankingActivity.class);
			// The room id comes from the shared Tool.moredataList at the tapped position, so that
			// list must match the rows shown in this list.
			hotSongsRankingIntent.putExtra("roomId", Tool.moredataList.get(position).getRid());
			mContext.startActivity(hotSongsRankingIntent);
			break;
		}
	}
}
