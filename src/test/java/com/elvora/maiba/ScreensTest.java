/*
 * Robolectric tests that fill Tool's shared static lists, start a screen, and check the rows it
 * shows and the activity a tap opens. Other tests call ClickListener, ItemClickListener and
 * PinyinComparator directly with views built in the test.
 */
package com.elvora.maiba;

import static com.elvora.maiba.Screens.next;
import static com.elvora.maiba.Screens.start;
import static com.elvora.maiba.Screens.text;
import static com.elvora.maiba.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.maiba.model.HallData;
import com.elvora.maiba.model.HallFriends;
import com.elvora.maiba.model.ListSong;
import com.elvora.maiba.model.RecommendChorus;
import com.elvora.maiba.ui.AttentionHallUserInfoActivity;
import com.elvora.maiba.ui.DetailInfoActivity;
import com.elvora.maiba.ui.HallBannerUsersActivity;
import com.elvora.maiba.ui.HallRoomChrousActivity;
import com.elvora.maiba.ui.HallRoomMoreActivity;
import com.elvora.maiba.ui.HotSongsRankingActivity;
import com.elvora.maiba.ui.MBLoginPage;
import com.elvora.maiba.ui.MaibaTablehostActivity;
import com.elvora.maiba.ui.PersonSpaceActivity;
import com.elvora.maiba.ui.PlayingMusicActivity;
import com.elvora.maiba.ui.ShareSettingActivity;
import com.elvora.maiba.ui.SingingActivity;
import com.elvora.maiba.ui.SongsDynamicActivity;
import com.elvora.maiba.ui.WhoSingingMusicActivity;
import com.elvora.maiba.ui.WithHeChorusActivity;
import com.elvora.maiba.ui.listener.ClickListener;
import com.elvora.maiba.ui.listener.ItemClickListener;
import com.elvora.maiba.utils.PinyinComparator;
import com.elvora.maiba.utils.Tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Robolectric runs the Android framework on the JVM, so activities start and inflate layouts
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Tool's lists are static and outlive a test, so rows added by one test would otherwise appear
	 * in the screens started by the next.
	 */
	@After
	public void emptyTheHallLists() {
		Tool.hallBannersDataList.clear();
		Tool.roomsChrousdataList.clear();
		Tool.moredataList.clear();
		Tool.recommendChorusList.clear();
	}

	/**
	 * Sets only rid, nickname and name. The tests read name back as the row label, nickname as the
	 * nickname extra and rid as the roomId extra.
	 */
	static HallData hall(String rid, String nickname, String name) {
		HallData data = new HallData();
		data.setRid(rid);
		data.setNickname(nickname);
		data.setName(name);
		return data;
	}

	@Test
	public void hallBannerUsersListsTheUsersAndOpensTheirSpace() {
		Tool.hallBannersDataList.addAll(Arrays.asList(hall("1", "小麦", "小麦"), hall("2", " ", "无名")));
		HallBannerUsersActivity activity = start(HallBannerUsersActivity.class, "name", "人气歌手");
		assertEquals("人气歌手", text(activity.getWindow().getDecorView(), R.id.title_txt));
		ListView list = (ListView) activity.findViewById(R.id.hot_songs_ranking_list);
		assertEquals("无名", text(list.getChildAt(1), R.id.hallItemName));
		// performItemClick calls the list's item click listener with this row, position and id, as
		// a tap would.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals("小麦", next(activity, PersonSpaceActivity.class).getStringExtra("nickname"));
		list.performItemClick(list.getChildAt(1), 1, 1);
		// next has already taken the first intent, so this checks the one started by the tap on
		// row 1.
		assertFalse(next(activity, PersonSpaceActivity.class).hasExtra("nickname"));
	}

	@Test
	public void hallRoomChrousShowsEachRoom() {
		Tool.roomsChrousdataList.add(hall("3", "", "欢乐合唱团"));
		HallRoomChrousActivity activity = start(HallRoomChrousActivity.class);
		// No name extra is passed here, and the title is the hechangtuanceshi string resource.
		assertEquals(activity.getString(R.string.hechangtuanceshi), text(activity.getWindow().getDecorView(), R.id.title_txt));
		View cell = ((GridView) activity.findViewById(R.id.commonGrid)).getChildAt(0);
		assertEquals("欢乐合唱团", text(cell, R.id.hallItemName));
		ImageView picture = (ImageView) cell.findViewById(R.id.hallItemImage);
		// Robolectric's drawable shadow records the resource id the drawable was loaded from, so
		// this checks that the cell shows ico_paihang.
		assertEquals(R.drawable.ico_paihang, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void hallRoomMoreShowsItsPageWithoutEntriesElseListsThem() {
		// The first start passes urlData while moredataList is still empty, and the web view is
		// visible and loads that address. The second start has an entry and no urlData, and lists
		// the entry.
		WebView web = (WebView) start(HallRoomMoreActivity.class, "urlData", "http://m/more").findViewById(R.id.hallroommoreWebview);
		assertEquals(View.VISIBLE, web.getVisibility());
		// getLastLoadedUrl returns the last address passed to loadUrl, and the shadow makes no
		// network request.
		assertEquals("http://m/more", shadowOf(web).getLastLoadedUrl());
		Tool.moredataList.add(hall("21", "", "热门房间"));
		HallRoomMoreActivity activity = start(HallRoomMoreActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.hall_room_more_list);
		assertEquals("热门房间", text(list.getChildAt(0), R.id.hallItemName));
		list.performItemClick(list.getChildAt(0), 0, 0);
		// The tapped entry's rid, 21, travels as the roomId extra.
		assertEquals("21", next(activity, HotSongsRankingActivity.class).getStringExtra("roomId"));
	}

	@Test
	public void attentionHallUserInfoListsOpenThePersonSpace() {
		AttentionHallUserInfoActivity activity = start(AttentionHallUserInfoActivity.class);
		// No Tool list is filled here, so each list must already have a row at position 0 when the
		// screen starts, or getChildAt(0) gives null.
		for (int id : new int[] { R.id.userPicListNUm, R.id.userSongsListNum }) {
			ListView list = (ListView) activity.findViewById(id);
			list.performItemClick(list.getChildAt(0), 0, 0);
			next(activity, PersonSpaceActivity.class);
		}
	}

	@Test
	public void singingAsksOnlyAUserWhoIsNotSignedInToSignIn() throws Exception {
		RecommendChorus chorus = new RecommendChorus();
		chorus.setUserpic("");
		Tool.recommendChorusList.add(chorus);
		WithHeChorusActivity activity = start(WithHeChorusActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.songList);
		// The row appears only after work on another thread reaches the main looper, so the test
		// waits until the list has exactly one child.
		until(() -> list.getChildCount() == 1);
		View sing = list.getChildAt(0).findViewById(R.id.yanchangBtn);
		// The cookie preferences hold the sign-in state in sid. commit writes it before the click,
		// so the click sees it.
		SharedPreferences cookie = activity.getSharedPreferences("cookie", 0);
		cookie.edit().putString("sid", "s1").commit();
		sing.performClick();
		// With a sid stored, tapping sing shows no sign-in dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		View exit = new View(activity);
		exit.setId(R.id.exitLoginBtn);
		// A bare view with the exitLoginBtn id makes ClickListener sign out, and the next line
		// checks this as an empty cookie store.
		new ClickListener(activity).onClick(exit);
		assertTrue(cookie.getAll().isEmpty());
		sing.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Without a sid, the same tap shows the loginPrompt message.
		assertEquals(activity.getString(R.string.loginPrompt), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button starts MBLoginPage only after other work runs, so the test waits
		// until an intent is queued before next takes it.
		until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		next(activity, MBLoginPage.class);
		View login = new View(activity);
		login.setId(R.id.loginBtn);
		// The loginBtn id also makes ClickListener open MBLoginPage.
		new ClickListener(activity).onClick(login);
		next(activity, MBLoginPage.class);
	}

	@Test
	public void itemClickListenerOpensTheRowsScreen() {
		// The listener picks its target from the list view's id, so any started activity can host
		// it.
		Activity activity = start(MBLoginPage.class);
		ListView list = new ListView(activity);
		View row = new View(activity);
		list.setId(R.id.recommedeConcernLv);
		// A recommedeConcernLv row opens DetailInfoActivity. A songList row opens
		// WhoSingingMusicActivity.
		new ItemClickListener(activity).onItemClick(list, row, 0, 0);
		next(activity, DetailInfoActivity.class);
		list.setId(R.id.songList);
		new ItemClickListener(activity).onItemClick(list, row, 0, 0);
		next(activity, WhoSingingMusicActivity.class);
		ListSong song = new ListSong();
		song.setId(42);
		// This constructor also takes the song list, and the row position selects the song.
		ItemClickListener artistSongs = new ItemClickListener(activity, Arrays.asList(song));
		list.setId(R.id.artistLV);
		artistSongs.onItemClick(list, row, 0, 0);
		// No songState entry exists for id 42 yet, so the tap starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Once songState maps "42" to "1", the same tap opens SingingActivity with the song id in
		// the sid extra.
		activity.getSharedPreferences("songState", 0).edit().putString("42", "1").commit();
		artistSongs.onItemClick(list, row, 0, 0);
		assertEquals("42", next(activity, SingingActivity.class).getStringExtra("sid"));
	}

	@Test
	public void titledScreensShowTheirTitleAndGoBack() {
		// The songName extra becomes the title.
		PlayingMusicActivity playing = start(PlayingMusicActivity.class, "songName", "夜空");
		assertEquals("夜空", text(playing.getWindow().getDecorView(), R.id.title_txt));
		playing.findViewById(R.id.title_btn_left).performClick();
		// The left title button goes back by starting a named screen: HotSongsRankingActivity from
		// playing, and MaibaTablehostActivity from the other two.
		next(playing, HotSongsRankingActivity.class);
		SongsDynamicActivity dynamic = start(SongsDynamicActivity.class);
		assertEquals(dynamic.getString(R.string.songsDynamic), text(dynamic.getWindow().getDecorView(), R.id.title_txt));
		dynamic.findViewById(R.id.title_btn_left).performClick();
		next(dynamic, MaibaTablehostActivity.class);
		ShareSettingActivity share = start(ShareSettingActivity.class);
		ListView rows = (ListView) share.findViewById(R.id.shareSettingList);
		// The share list's rows are bare TextViews, with tencent first and renren second.
		assertEquals(share.getString(R.string.tencent), ((TextView) rows.getChildAt(0)).getText().toString());
		assertEquals(share.getString(R.string.renren), ((TextView) rows.getChildAt(1)).getText().toString());
		share.findViewById(R.id.title_btn_left).performClick();
		next(share, MaibaTablehostActivity.class);
		assertTrue(share.isFinishing());
	}

	@Test
	public void pinyinComparatorPutsAtFirstAndHashLast() {
		List<HallFriends> friends = new ArrayList<HallFriends>();
		// The input is deliberately out of order, with both symbols mixed among the letters.
		for (String pinyin : new String[] { "li", "#", "zhang", "@", "an" }) {
			HallFriends friend = new HallFriends();
			friend.setPinyin(pinyin);
			friends.add(friend);
		}
		Collections.sort(friends, new PinyinComparator());
		List<String> order = new ArrayList<String>();
		for (HallFriends friend : friends) {
			order.add(friend.getPinyin());
			HallFriends same = new HallFriends();
			same.setPinyin(friend.getPinyin());
			// Comparing an entry with a new one that has the same pinyin must give 0, which is
			// what a consistent sort needs for equal keys.
			assertEquals(0, new PinyinComparator().compare(friend, same));
		}
		// "@" comes before every letter and "#" after every letter, and the letters themselves
		// sort alphabetically.
		assertEquals(Arrays.asList("@", "an", "li", "zhang", "#"), order);
	}

}
