/*
 * Wraps one Context to read or empty a named private SharedPreferences file. The reads return a
 * fresh copy of the file.
 */
package com.elvora.maiba.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and empties the app's preference files, such as "cookie" (the sign-in) and "songState"
 * (song id to state).
 */
public class SharePreferenceService {

	private Context mContext;

	public SharePreferenceService(Context context) {
		mContext = context;
	}

	public Map<String, String> readPreferenceInfo(String name) {
		Map<String, String> map = new HashMap<String, String>();
		for (Map.Entry<String, ?> entry : mContext.getSharedPreferences(name, Context.MODE_PRIVATE).getAll().entrySet()) {
			// String.valueOf turns each stored value into text, so an int 5 comes back as "5" and
			// a boolean as "true". A file with no entries gives an empty map.
			map.put(entry.getKey(), String.valueOf(entry.getValue()));
		}
		return map;
	}

	public void deletePreferenceInfo(String name) {
		// commit writes before it returns, so a read right after finds the file empty, and
		// MaibaUtil.isLogin then returns false for "cookie".
		mContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
	}

}
