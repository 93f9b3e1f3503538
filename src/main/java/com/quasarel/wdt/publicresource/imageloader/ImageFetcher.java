/*
 * Process-wide image loader that downloads a URL on an AsyncTask, decodes it and sets it on an
 * ImageView. It uses the view's tag to drop results that were meant for an earlier request on the
 * same view.
 */
package com.quasarel.wdt.publicresource.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageFetcher {
	private static ImageFetcher instance;
	private Context context;

	private ImageFetcher(Context context) {
		this.context = context;
	}

	public static synchronized ImageFetcher getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context, so the first caller's activity is not held, and
			// contexts passed on later calls are ignored.
			instance = new ImageFetcher(context.getApplicationContext());
		}
		return instance;
	}

	public void loadImage(final String url, final ImageView imageView) {
		imageView.setTag(url);
		new AsyncTask<Void, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(Void... arg0) {
				try (InputStream in = new URL(url).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// A failed fetch or undecodable data gives null and leaves the view as it was.
				if (bitmap != null && url.equals(imageView.getTag())) {
					imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
				}
			}
		}.execute();
	}
}
