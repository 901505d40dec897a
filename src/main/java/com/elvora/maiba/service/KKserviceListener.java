/*
 * Declares callbacks for the sign-in result, the user-info reply and the bind reply, which are
 * given as parsed values or as the raw JSONObject.
 */
package com.elvora.maiba.service;

import org.json.JSONObject;

/**
 * Callbacks for the replies of the sign-in requests.
 */
public interface KKserviceListener {

	public void backLogin(String uid, Long birthday, String nickname, int gender, String sig);

	public void backQQUserInfo(JSONObject jsonObject);

	public void backBindUser(JSONObject jsonObject);

}
