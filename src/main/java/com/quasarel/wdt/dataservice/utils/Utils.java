/*
 * Draws a 20 dp anti-aliased disc in the banner colour on a transparent square bitmap.
 */
package com.quasarel.wdt.dataservice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quasarel.wdt.dataservice.WDTContext;
import com.quasarel.wdt.publicresource.util.Config;

public class Utils {
	public static Bitmap getCheckBitmap(Context context) {
		int size = Config.convertDipOrPx(context, 20);
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The application context must be a WDTContext, or the cast throws ClassCastException.
		paint.setColor(((WDTContext) context.getApplicationContext()).getConfigs().getBannerColor());
		// At density 1.5 the square is 30 px, and the disc's centre coordinates and radius are all
		// 15 px.
		new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return bitmap;
	}
}
