/*
 * Converts dp to pixels with rounding: 44 dp at density 2.625 gives 115.5, which rounds to 116.
 */
package com.quasarel.wdt.publicresource.util;

import android.content.Context;

public class Config {
	public static int convertDipOrPx(Context context, int dip) {
		return Math.round(dip * context.getResources().getDisplayMetrics().density);
	}
}
