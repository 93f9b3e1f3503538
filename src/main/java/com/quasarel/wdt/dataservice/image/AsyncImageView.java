/*
 * ImageView that fetches a URL through the shared ImageFetcher. loadUrl first blanks the view so
 * the previous picture is not shown while loading, whereas loadUrlNoImage keeps it until the new
 * one arrives.
 */
package com.quasarel.wdt.dataservice.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quasarel.wdt.publicresource.imageloader.ImageFetcher;

public class AsyncImageView extends ImageView {

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadUrl(String url) {
		setImageResource(android.R.color.transparent);
		loadUrlNoImage(url);
	}

	public void loadUrlNoImage(String url) {
		ImageFetcher.getInstance(getContext()).loadImage(url, this);
	}
}
