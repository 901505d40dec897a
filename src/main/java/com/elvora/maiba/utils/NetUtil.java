package com.elvora.maiba.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class NetUtil {

	private static final String TAG = "AccessUtil";

	/**
	 * Host and path are joined as plain text with no slash added or removed, so paths written with
	 * a leading "/" and those without give different URLs depending on how the Tool host string
	 * ends.
	 */
	public final static String artistListpath = "http://" + Tool.host
			+ "kk/listArtist";

	public final static String songListPath = "http://" + Tool.host
			+ "kk/listSong";
	/**
	 * Song uploads from a logged-in user go to Tool.songhost, while the guest upload below goes to
	 * Tool.host.
	 */
	public final static String uploadSongPath = "http://" + Tool.songhost
			+ "kk/uploadSong";
	public final static String uploadSongPathForGuest = "http://" + Tool.host
			+ "kk/uploadSongGuest";
	public final static String userSongPath = "http://" + Tool.host
			+ "kk/userSong";
	public final static String songSingPath = "http://" + Tool.host
			+ "kk/songSing";
	public final static String downUSongPath = "http://" + Tool.host
			+ "kk/downUSong";
	public final static String tagGroupPath = "http://" + Tool.host
			+ "kk/tagGroup";
	public final static String roomPath = "http://" + Tool.host + "kk/room";
	public final static String recommendPath = "http://" + Tool.host
			+ "kk/recommend";
	public final static String userinfoPath = "http://" + Tool.host
			+ "kk/userinfo";
	public final static String chorusPath = "http://" + Tool.host
			+ "kk/chorus";
	/**
	 * addLikePath and commentSong name the same kk/commentSong path; only this one begins with a
	 * slash.
	 */
	public final static String addLikePath = "http://" + Tool.host
			+ "/kk/commentSong";
	public final static String updateInfoPath = "http://" + Tool.host
			+ "user/profile";
	/**
	 * uploadImgPath and the two setUser...PicPath constants share the user/pictureupload path, but
	 * only this one uses Tool.pichost.
	 */
	public final static String uploadImgPath = "http://" + Tool.pichost
			+ "user/pictureupload";
	public final static String searchMusicPath = "http://" + Tool.host
			+ "kk/search";
	public final static String registerPath = "http://" + Tool.host
			+ "user/reg";
	public final static String batchAttentionPath = "http://" + Tool.host
			+ "/kk/batchFollow";
	/**
	 * homePageShowPath is the same string as tagGroupPath.
	 */
	public final static String homePageShowPath = "http://" + Tool.host
			+ "kk/tagGroup";
	/**
	 * getheadPicPath and getCoverPicPath end in "/", so whatever the caller appends is placed
	 * straight after the slash.
	 */
	public final static String getheadPicPath = "http://" + Tool.host
			+ "user/getpic/";
	public final static String getCoverPicPath = "http://" + Tool.host
			+ "user/getpic/cover/";
	public final static String getUserListPicture = "http://" + Tool.host
			+ "kk/listPicture";
	public final static String getUserListSong = "http://" + Tool.host
			+ "kk/userSong";
	public final static String getinitInfoPath = "http://" + Tool.host
			+ "user/init";
	public final static String loginPath = "http://" + Tool.host + "user/login";
	public final static String userSongInfoPath = "http://" + Tool.host
			+ "kk/userSongInfo";
	public final static String setUserHeadPicPath = "http://" + Tool.host
			+ "user/pictureupload";
	public final static String setUserCoverPicPath = "http://" + Tool.host
			+ "user/pictureupload";
	public final static String deleteUserPicPath = "http://" + Tool.host
			+ "kk/editPicture";
	public final static String logoutPath = "http://" + Tool.host
			+ "user/logout";
	public final static String bindUserPath = "http://" + Tool.host
			+ "kk/bindUser";
	/**
	 * SNS endpoints are the only ones built on Tool.snshost.
	 */
	public final static String snsUpdatePath = "http://" + Tool.snshost
			+ "/sns/statuses/update";
	public final static String snsGetPath = "http://" + Tool.snshost
			+ "/sns/friends/get/";
	public final static String getMvDef = "http://" + Tool.host + "kk/mvdef";
	/**
	 * The rel query parameter is part of these constants, so any further parameters must be
	 * appended with "&", not "?". concernFriendsPath and addGuanZhuPath, and the two delete forms,
	 * are identical strings.
	 */
	public final static String concernFriendsPath = "http://" + Tool.host
			+ "user/friendRel?rel=add";
	public final static String cancleconcernFriendsPath = "http://" + Tool.host
			+ "user/friendRel?rel=delete";
	public final static String searchFriendsPath = "http://" + Tool.host
			+ "search/people";
	public final static String complaintPath = "http://" + Tool.host
			+ "kk/complaint";
	public final static String dynamicNoticePath = "http://" + Tool.host
			+ "user/feed";
	public final static String roomRelPath = "http://" + Tool.host
			+ "kk/roomRel";
	public final static String getRelPath = "http://" + Tool.host
			+ "kk/friendRead";
	public final static String setSongOpenPath = "http://" + Tool.host
			+ "/kk/editUserSong";
	public final static String deleSongPath = "http://" + Tool.host
			+ "/kk/editUserSong";
	public final static String addGuanZhuPath = "http://" + Tool.host
			+ "user/friendRel?rel=add";
	public final static String delGuanZhuPath = "http://" + Tool.host
			+ "user/friendRel?rel=delete";
	public final static String getUserSongInfo = "http://" + Tool.host
			+ "kk/userSongInfo";

	public final static String commentSong = "http://" + Tool.host
			+ "kk/commentSong";
	public final static String listUSongRemark = "http://" + Tool.host
			+ "kk/listUSongRemark";
	public final static String commmentTOSong = "http://" + Tool.host
			+ "kk/remarkSong";
	/**
	 * pushInfoPath likewise already carries group=1 in its query.
	 */
	public final static String pushInfoPath = "http://" + Tool.host
			+ "kk/feedSync?group=1";
	public final static String listUSongLike = "http://" + Tool.host
			+ "kk/userSongInfo";
	public final static String havefeed = "http://" + Tool.host + "user/feed";

	public final static String snsInfoPath = "http://" + Tool.host + "kk/sns";

	// 更新推送token的后台接口
	public final static String upClientPath = "http://" + Tool.host
			+ "/kk/updatePhoneToken";
	// 赠送礼物接口
	public final static String sendGiftPath = "http://" + Tool.host
			+ "/kk/userSongGift";

	// 个人页面接口
	public final static String personalInfoPath = "http://" + Tool.host
			+ "/kk/userZone";

	public final static String searchLocationPath = "http://" + Tool.host
			+ "/kk/searchLocation";
	public final static String resetPassPath = "http://" + Tool.host
			+"kk/userResetPass";
	public final static String userTaskPath = "http://" + Tool.host
			+"/kk/userTask";
	public final static String checkVersionPath="http://"+ Tool.host

	           +"kk/checkVersion";
	public final static String getGiftPackagePath="http://"+Tool.host
			+"/kk/getGiftPackage";

	////// 通用方法//////
	/**
	 * 
	 * 获取图片
	 * 
	 * @param path
	 * @return
	 */
	public static Bitmap getBitmapFromServer(String path) {
		try {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only connecting is limited, to five seconds (5 * 1000 ms); no read timeout is set
			// here.
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			// Any status other than 200, a malformed path or an I/O error all end in the null
			// return below, so the caller gets null for every failure and can't tell them apart.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				// BitmapFactory.decodeStream returns null when the bytes can't be decoded as an
				// image, which also reaches the caller as null.
				return BitmapFactory.decodeStream(is);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 
	 * 获取APK
	 * 
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public static File getAPKFromServer(String path) throws Exception {
		// Unlike getBitmapFromServer, errors here are thrown to the caller and the response code
		// is not checked before reading.
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		InputStream is = conn.getInputStream();
		BufferedInputStream bis = new BufferedInputStream(is);
		// The file is written only when external storage is mounted; otherwise null is returned
		// after the connection has already been opened.
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			// The name is always maiba.apk at the root of external storage, and FileOutputStream
			// truncates an existing file, so each download replaces the previous one.
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/" + "maiba.apk");
			FileOutputStream fos = new FileOutputStream(file);
			int len = 0;
			// Copies in 1024-byte chunks until read returns -1 at end of stream; writing only len
			// bytes keeps a short final chunk from carrying stale bytes from the previous read.
			byte[] buffer = new byte[1024];
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
			fos.close();
			bis.close();
			return file;
		} else {
			return null;
		}

	}

}
