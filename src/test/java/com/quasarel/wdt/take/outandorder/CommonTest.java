/*
 * Robolectric tests of Common's helpers. One checks a radio button with the given icon on the left
 * and a right-side mark that fills with the banner colour when checked. The other checks pay text
 * that colours the title and the content separately.
 */
package com.quasarel.wdt.take.outandorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioButton;
import android.widget.RadioGroup;


import com.quasarel.wdt.dataservice.WDTContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void checkingTheRowFillsTheRightCircleWithTheBannerColor() {
		Drawable icon = new ColorDrawable(Color.BLUE);
		RadioGroup group = new RadioGroup(app);
		RadioButton rb = Common.buildRadioButton(app, icon);
		// The button joins the group first, so the group can check it by its id.
		group.addView(rb);
		// The height is 44 dp rounded to pixels.
		assertEquals(Math.round(44 * app.getResources().getDisplayMetrics().density), rb.getLayoutParams().height);
		Drawable right = rb.getCompoundDrawables()[2];
		assertEquals(icon, rb.getCompoundDrawables()[0]);
		assertEquals(Color.TRANSPARENT, centerPixel(right));

		group.check(rb.getId());

		int banner = ((WDTContext) app).getConfigs().getBannerColor();
		assertTrue(rb.isChecked());
		assertEquals(banner, centerPixel(right));
	}

	@Test
	public void payTextShowsTitleAndContentInTheirColors() {
		RadioButton rb = new RadioButton(app);
		Common.payTextSet(app, rb, "货到付款", "#ff0000", "现金", "#00ff00");
		Spanned text = (Spanned) rb.getText();
		// The content is wrapped in parentheses after the title.
		assertEquals("货到付款(现金)", text.toString());
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		// A six-digit colour string gets full alpha, so "#ff0000" becomes 0xffff0000. Spans follow
		// text order, with the title first.
		assertEquals(0xffff0000, spans[0].getForegroundColor());
		assertEquals(0xff00ff00, spans[1].getForegroundColor());
	}

	/**
	 * Renders a drawable at the size of its bounds and reads the middle pixel. Empty bounds make
	 * createBitmap throw.
	 */
	private static int centerPixel(Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(drawable.getBounds().width(), drawable.getBounds().height(), Bitmap.Config.ARGB_8888);
		drawable.draw(new Canvas(bitmap));
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}
}
