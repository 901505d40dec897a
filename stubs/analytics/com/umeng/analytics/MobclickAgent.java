/*
 * Writes each event name to logcat under the MobclickAgent tag, while Umeng's real SDK reports it
 * to its service.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service, which is not rebuilt here: it only logs each event.
 */
public class MobclickAgent {

	public static void onEvent(Context context, String event) {
		Log.i("MobclickAgent", event);
	}

}
