/*
 * Runs screens under Robolectric against the Backend, which is started before and stopped after
 * each test, and checks what the screens show and which screen they open next. Each background
 * result is awaited with Screens.until before it is checked, and next gives the intent of the
 * screen started next. FILES is the base url of the files that backend serves, built from
 * Tool.host.
 */
package com.elvora.maiba;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.elvora.maiba.Screens.next;
import static com.elvora.maiba.Screens.start;
import static com.elvora.maiba.Screens.text;
import static com.elvora.maiba.Screens.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvora.maiba.backend.Backend;
import com.elvora.maiba.ui.AttentionHallRoomInfoActivity;
import com.elvora.maiba.ui.HallBannerRoomActivity;
import com.elvora.maiba.ui.ListenASongActivity;
import com.elvora.maiba.ui.LocalRoomActivity;
import com.elvora.maiba.ui.MyDetailInfoActivity;
import com.elvora.maiba.ui.PersonSpaceActivity;
import com.elvora.maiba.ui.RecommendedConcernActivity;
import com.elvora.maiba.ui.WhoHaveSingActivity;
import com.elvora.maiba.ui.WithHeChorusActivity;
import com.elvora.maiba.utils.NetUtil;
import com.elvora.maiba.utils.Tool;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {

	static final String FILES = "http://" + Tool.host + "files/";

	@Before
	public void startBackend() throws Exception {
		// recommendChorusList is static in Tool, so it is emptied here to keep entries from an
		// earlier test out of this one.
		Tool.recommendChorusList.clear();
		Backend.start();
	}

	@After
	public void stopBackend() {
		Backend.stop();
	}

	/** The user's picture (32 pixels wide) has replaced the placeholder (48). */
	static void waitForPicture(final ImageView image) throws InterruptedException {
		// Waiting for a width of 32 tells the fetched picture apart from the placeholder that
		// ImageUtils sets first.
		until(() -> image.getDrawable().getIntrinsicWidth() == 32);
	}

	@Test
	public void withHeChorusListsTheBackendsChorusesAndOpensTheTappedOne() throws Exception {
		WithHeChorusActivity activity = start(WithHeChorusActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.songList);
		// Three children means that the rows for the backend's three choruses have been laid out.
		until(() -> list.getChildCount() == 3);
		View row = list.getChildAt(1);
		assertEquals("阿杰", text(row, R.id.username));
		assertEquals("海边的风", text(row, R.id.songname));
		assertEquals("3人合唱", text(row, R.id.chrousNumbers));
		assertEquals("高音王子", text(row, R.id.sig));
		waitForPicture((ImageView) row.findViewById(R.id.chrousImage));
		// Clicking row 1 must start WhoHaveSingActivity with that chorus's usid, 8.
		list.performItemClick(row, 1, 1);
		assertEquals(8, next(activity, WhoHaveSingActivity.class).getIntExtra("usid", 0));
		// A second start must still show three entries, which checks that loading again does not
		// add to the entries of the first load.
		final ListView again = (ListView) start(WithHeChorusActivity.class).findViewById(R.id.songList);
		until(() -> again.getAdapter() != null);
		assertEquals(3, again.getCount());
	}

	@Test
	public void hallBannerRoomTurnsLinksIntoScreens() throws Exception {
		HallBannerRoomActivity activity = start(HallBannerRoomActivity.class, "name", "活动", "urlData", FILES + "banner");
		assertEquals("活动", text(activity.getWindow().getDecorView(), R.id.title_txt));
		WebView web = (WebView) activity.findViewById(R.id.bannerRoomWebview);
		assertEquals(FILES + "banner", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		final Activity banner = activity;
		// Passing a song link to the client must start ListenASongActivity after a background
		// request, so the test waits for a started activity.
		client.shouldOverrideUrlLoading(web, "http://m/kk/usong?usid=7&uid=9");
		until(() -> shadowOf(banner).peekNextStartedActivity() != null);
		Intent song = next(activity, ListenASongActivity.class);
		// The expected mp3Url pairs usid=7 from the link with s7.mp3.
		assertEquals(FILES + "m101.mp3", song.getStringExtra("musicUrl"));
		assertEquals(FILES + "s7.mp3", song.getStringExtra("mp3Url"));
		assertEquals(FILES + "l101.lrc", song.getStringExtra("lyricUrl"));
		// The first log under MobclickAgent must be the event id "fj_tg".
		assertEquals("fj_tg", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
		// The parser is called directly with a song that has only a uid, to check that mp3Url is
		// then left unset.
		ReflectionHelpers.callInstanceMethod(activity, "analysisuserSongInfoJson",
				ClassParameter.from(JSONObject.class, new JSONObject("{\"back\":{\"song\":{\"uid\":12}}}")));
		assertNull(next(activity, ListenASongActivity.class).getStringExtra("mp3Url"));
		// Each pair holds a link and the extra it must set on LocalRoomActivity. The expected
		// value is the link's last character, for example "5" for uid=5.
		String[][] links = { { "http://m/user?uid=5", "uid" }, { "http://m/chorus?usid=6", "chorususid" },
				{ "http://m/room?rid=4", "rid" } };
		for (String[] link : links) {
			client.shouldOverrideUrlLoading(web, link[0]);
			assertEquals(link[0].substring(link[0].length() - 1),
					next(activity, LocalRoomActivity.class).getStringExtra(link[1]));
		}
	}

	@Test
	public void localRoomShowsTheBackendsMessageForAnUnknownUser() throws Exception {
		// Starts with uid "404"; the backend's reply text is expected as the alert's message.
		start(LocalRoomActivity.class, "uid", "404");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("用户不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void myDetailInfoIsBoundAfterItsCardRequest() throws Exception {
		// Gender is set to 1 only while the screen loads and is put back to 0 once the title
		// appears, so later tests start from 0.
		Tool.appsPodGame.setGender(1);
		MyDetailInfoActivity activity = start(MyDetailInfoActivity.class, "uid", "9");
		final TextView title = (TextView) activity.findViewById(R.id.title_txt);
		until(() -> title.getText().length() > 0);
		Tool.appsPodGame.setGender(0);
		assertEquals(activity.getString(R.string.detailInfo), title.getText().toString());
		// The gender badge must be created from ico_nv2x.
		assertEquals(R.drawable.ico_nv2x,
				shadowOf(activity.findViewById(R.id.detailInfoGender).getBackground()).getCreatedFromResId());
		ListView rows = (ListView) activity.findViewById(R.id.detailInfoList);
		assertEquals(3, rows.getCount());
		assertEquals(activity.getString(R.string.Signature), rows.getItemAtPosition(1));
		// The left title button must open RecommendedConcernActivity, and the space button must
		// open PersonSpaceActivity.
		activity.findViewById(R.id.title_btn_left).performClick();
		next(activity, RecommendedConcernActivity.class);
		activity.findViewById(R.id.accessToSpaceBtn).performClick();
		next(activity, PersonSpaceActivity.class);
	}

	@Test
	public void attentionHallRoomInfoShowsTheRoomAndUnfollows() throws Exception {
		AttentionHallRoomInfoActivity activity = start(AttentionHallRoomInfoActivity.class,
				"pic", FILES + "u12.png", "name", "热歌榜", "description", "每周最热");
		// The picture url comes in through the "pic" extra, so a width of 32 shows that it was
		// fetched and displayed.
		waitForPicture((ImageView) activity.findViewById(R.id.roomImage));
		View screen = activity.getWindow().getDecorView();
		assertEquals("热歌榜", text(screen, R.id.hotSongListText));
		assertEquals("每周最热", text(screen, R.id.roomDescription));
		assertEquals("已关注", text(screen, R.id.haveAttentionedTV));
		activity.findViewById(R.id.haveAttentionedBtn).performClick();
		// After the click, the button must read the notAttention string.
		assertEquals(activity.getString(R.string.notAttention), text(screen, R.id.haveAttentionedBtn));
	}

	@Test
	public void netUtilFetchesPicturesAndTheApk() throws Exception {
		assertEquals(32, NetUtil.getBitmapFromServer(FILES + "u9.png").getWidth());
		// External storage is marked as mounted so the apk can be saved there; the saved bytes
		// must match the backend's stub file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File apk = NetUtil.getAPKFromServer(FILES + "maiba.apk");
		assertEquals(new File(Environment.getExternalStorageDirectory(), "maiba.apk"), apk);
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/data/maiba.apk")), Files.readAllBytes(apk.toPath()));
		// With storage unmounted, getAPKFromServer must return null.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(NetUtil.getAPKFromServer(FILES + "maiba.apk"));
	}

}
