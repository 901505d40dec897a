/*
 * Loads pictures for ImageViews on a fixed pool of three threads, and sets each result back on the
 * main thread through a Handler on the main looper.
 */
package com.elvora.maiba.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageUtils {

	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	/**
	 * Shows defaultResId, then the picture at url once it is loaded.
	 */
	public static void setViewImage(final ImageView view, final String url, int defaultResId) {
		// The placeholder is set at once on the calling thread, so until the fetch ends the view
		// shows it rather than the picture it held before.
		view.setImageResource(defaultResId);
		final Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = NetUtil.getBitmapFromServer(url);
				// A null bitmap leaves the placeholder in place. While three fetches are running,
				// a fourth waits in the pool's queue.
				if (bitmap != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				}
			}
		});
	}

}
