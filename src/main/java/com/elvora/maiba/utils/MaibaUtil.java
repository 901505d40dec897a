/*
 * Offers static helpers that start a screen, check sign-in from the stored preferences, and prompt
 * the user to sign in.
 */
package com.elvora.maiba.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elvora.maiba.R;
import com.elvora.maiba.service.SharePreferenceService;
import com.elvora.maiba.ui.MBLoginPage;

public class MaibaUtil {

	/**
	 * 跳转到另一个界面
	 */
	public static void activityForward(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	/**
	 * Signed in when the "cookie" preferences hold an entry.
	 */
	public static boolean isLogin(Context context) {
		// Any entry at all in "cookie" counts as signed in; once deletePreferenceInfo("cookie")
		// has run, this returns false.
		return !new SharePreferenceService(context).readPreferenceInfo("cookie").isEmpty();
	}

	/**
	 * 提示用户登录
	 */
	public static void showLoginDialog(final Context context) {
		// The context must be able to show a dialog, such as an Activity. The login button starts
		// MBLoginPage, and cancel, which has a null listener, only closes the dialog.
		new AlertDialog.Builder(context).setMessage(R.string.loginPrompt)
				.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(context, MBLoginPage.class));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

}
