/*
 * Gives screens one blocking call that GETs a url through LC's shared instance and returns the
 * parsed JSONObject. The request runs on the calling thread, so callers belong in onLoading or on
 * another background thread. An LCException passes through unchanged with NET_ERROR or DATA_ERROR.
 */
package com.elvora.maiba.service;

import android.content.Context;

import com.elvora.maiba.lc.exception.LCException;
import com.elvora.maiba.lc.impl.LC;
import com.elvora.maiba.lc.request.LCGetJson;

import org.json.JSONObject;

/**
 * 访问服务器的接口
 */
public class KKservice {

	private Context mContext;
	private KKserviceListener mListener;

	public KKservice() {
	}

	public KKservice(Context context) {
		mContext = context;
	}

	public void addKKserviceListener(KKserviceListener listener) {
		// Only the latest listener is kept; adding a second one replaces the first.
		mListener = listener;
	}

	/**
	 * GETs url followed by params (none when null) and returns the JSON reply.
	 */
	public JSONObject getServerDataByGet(String url, String params) throws LCException {
		// The cast always holds, because LC only ever wraps a JSONObject.
		return (JSONObject) LC.getInstance().syncData(new LCGetJson(url, params, "GET")).getResult();
	}

}
