/*
 * Callback contract for delivering the JSON reply of an image upload request.
 */
package com.elvora.maiba.service;

import org.json.JSONObject;

public interface KKUploadImgListener {
	/**
	 * 回调网络请求
	 */
	public void backloadImg(JSONObject obj);
}
