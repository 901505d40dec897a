/*
 * Gives each screen a load in two phases. onLoading runs on a new thread started at the end of
 * onCreate, and its int result reaches onLoaded on the main thread through a Handler. An
 * LCException from onLoading is shown as a toast, and its error id becomes the result. notifyError
 * and showConfirmDialog post to the UI thread, so onLoading may call them.
 */
package com.elvora.maiba.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvora.maiba.R;
import com.elvora.maiba.lc.exception.LCException;

/**
 * Runs onLoading once per creation off the main thread, then hands its result, as the message's
 * what, to onLoaded on the main thread.
 */
public abstract class MaibaBaseActivity extends Activity {

	private Handler mLoadedHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Handler is created on the main thread before the thread starts, so it is bound to
		// the main looper and is never null when the thread sends to it.
		mLoadedHandler = new Handler() {
			public void handleMessage(Message msg) {
				onLoaded(msg);
			}
		};
		new Thread() {
			@Override
			public void run() {
				int result;
				try {
					result = onLoading();
				} catch (LCException e) {
					// Only LCException is caught; any other exception ends the thread, and
					// onLoaded is then never called.
					notifyError(e);
					result = e.getErrId();
				}
				// The message is queued on the main looper, so onLoaded runs only after onCreate
				// has returned, including any subclass's setContentView.
				mLoadedHandler.sendEmptyMessage(result);
			}
		}.start();
	}

	/**
	 * 加载数据, off the main thread: 0 on success, else an error id.
	 */
	public abstract int onLoading() throws LCException;

	/**
	 * 数据加载完毕, on the main thread.
	 */
	public abstract void onLoaded(Message msg);

	public void notifyError(final LCException e) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MaibaBaseActivity.this, "网络错误: " + e.getErrId(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void showConfirmDialog(final String msg, final DialogInterface.OnClickListener listener) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(MaibaBaseActivity.this).setMessage(msg)
						.setPositiveButton(R.string.ok, listener).show();
			}
		});
	}

}
