/*
 * Keeps app-wide state in static fields: the server addresses, the current user, and lists that
 * screens share.
 */
package com.elvora.maiba.utils;

import com.elvora.maiba.model.HallData;
import com.elvora.maiba.model.RecommendChorus;
import com.elvora.maiba.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared between the screens.
 */
public class Tool {

	/**
	 * The backend's "name:port/", set by the system property maiba.host; this machine by default.
	 */
	public static String host = System.getProperty("maiba.host", "127.0.0.1:8090/");
	/**
	 * songhost, pichost and snshost copy host's value once, when the class loads, so changing host
	 * later leaves them unchanged.
	 */
	public static String songhost = host;
	public static String pichost = host;
	public static String snshost = host;

	/**
	 * 当前登录用户
	 */
	public static User appsPodGame = new User();

	/**
	 * The lists are shared and mutable; BackendJobsTest clears recommendChorusList before each
	 * test so that entries from one test do not carry into the next.
	 */
	public static List<RecommendChorus> recommendChorusList = new ArrayList<RecommendChorus>();

	// 大厅页面的列表
	public static List<HallData> moredataList = new ArrayList<HallData>();
	public static List<HallData> roomsChrousdataList = new ArrayList<HallData>();
	public static List<HallData> hallBannersDataList = new ArrayList<HallData>();

}
