/*
 * Handles button clicks for several screens through one listener, choosing the action by the
 * clicked view's id. Each constructor stores only the references its own screen's buttons need,
 * such as the target class for the title's left button or the input field for the song-name box.
 * onClick reads those fields later, so a listener must be built with the constructor that matches
 * the views it is attached to.
 */
package com.elvora.maiba.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvora.maiba.R;
import com.elvora.maiba.model.ListSong;
import com.elvora.maiba.service.SharePreferenceService;
import com.elvora.maiba.ui.MBLoginPage;
import com.elvora.maiba.utils.MaibaUtil;

import java.util.List;

/**
 * 
 * 按钮点击监听器
 * 
 */
public class ClickListener implements View.OnClickListener {
	private Activity mActivity = null;
	private long lastClickTime = 0;
	private Context mContext = null;
	private int mPosition = 0;
	private List<ListSong> mListSong = null;
	private Button mButton = null;
	private ProgressBar mProgressBar = null;
	private TextView mTextView = null;
	private Class mClass = null;
	private ImageButton mImageButton = null;
	private String lyricOffset = null;
	private AutoCompleteTextView mAutoCompleteTextView = null;

	/**
	 * Keeps the activity both as the Activity and as the Context, so both the login-page branch
	 * and the login check in onClick have the reference they use.
	 */
	public ClickListener(Activity mActivity) {
		this.mActivity = mActivity;
		this.mContext = mActivity;
	}

	public ClickListener(Activity mActivity, int mPosition,
			List<ListSong> mListSong, Button mButton,
			ProgressBar mProgressBar, TextView mTextView) {
		super();
		this.mActivity = mActivity;
		this.mPosition = mPosition;
		this.mListSong = mListSong;
		this.mButton = mButton;
		this.mProgressBar = mProgressBar;
		this.mTextView = mTextView;
	}

	public ClickListener(Activity mActivity, ImageButton imageBtn) {
		this.mActivity = mActivity;
		this.mImageButton = imageBtn;
	}

	/**
	 * aClass is the screen that the title's left button forwards to through
	 * MaibaUtil.activityForward.
	 */
	public ClickListener(Activity mActivity, Class aClass) {
		this.mActivity = mActivity;
		this.mClass = aClass;
	}

	public ClickListener(Context mContext, AutoCompleteTextView inputText) {
		this.mContext = mContext;
		this.mAutoCompleteTextView = inputText;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_btn_left:
			MaibaUtil.activityForward(mActivity, mClass);
			break;
		//登陆界面
		case R.id.loginBtn:
			Intent intent = new Intent(mActivity,MBLoginPage.class);
			mActivity.startActivity(intent);
			break;
		case R.id.inputSongName:
			@SuppressWarnings("unused")
			String songName = mAutoCompleteTextView.getText().toString();
			break;
		case R.id.exitLoginBtn:
			// Logging out here only removes the stored "cookie" preference; the current screen is
			// left as it is.
			new SharePreferenceService(mActivity).deletePreferenceInfo("cookie");
			break;
		case R.id.yanchangBtn:
			// Singing needs a logged-in user: when MaibaUtil.isLogin reports no login, the login
			// dialog is shown, and otherwise the click does nothing further here.
			if (!MaibaUtil.isLogin(mContext)) {
				MaibaUtil.showLoginDialog(mContext);
			}
			break;
		default:
			break;
		}
	}

}
