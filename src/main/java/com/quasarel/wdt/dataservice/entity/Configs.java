/*
 * Reads the banner, other and text colours from resources once, at construction, and serves those
 * fixed values through getters, so a later resource change is not picked up.
 */
package com.quasarel.wdt.dataservice.entity;

import android.content.Context;
import android.content.res.Resources;

import com.quasarel.wdt.dataservice.R;

public class Configs {
	private int bannerColor, otherColor, textColor;

	public Configs(Context context) {
		Resources res = context.getResources();
		bannerColor = res.getColor(R.color.banner_color);
		otherColor = res.getColor(R.color.other_color);
		textColor = res.getColor(R.color.text_color);
	}

	public int getBannerColor() {
		return bannerColor;
	}

	public int getOtherColor() {
		return otherColor;
	}

	public int getTextColor() {
		return textColor;
	}
}
