/*
 * Static helpers for the takeout order screens. payTextSet writes a payment option's title and
 * parenthesised detail into a radio button as small coloured HTML. buildRadioButton creates a
 * full-width, 44dp-high radio button with an icon on the left and, on the right, a check-state
 * drawable built by addStateDrawable.
 */
package com.quasarel.wdt.take.outandorder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quasarel.wdt.dataservice.utils.Utils;
import com.quasarel.wdt.publicresource.util.Config;
import com.quasarel.wdt.takeorder.R;

/**
 * 外卖点单子模块都能用到的一些公用样式及方法封装
 */

public class Common {
	/**
	 * 设置支付方式单选按钮的文字
	 * @param rb
	 * @param rbpaytitle
	 * @param titleColor
	 * @param rbpaycontent
	 * @param contentColor
	 */
	public static void payTextSet(Context context,RadioButton rb, String rbpaytitle, String titleColor,
			String rbpaycontent,String contentColor) {
		rb.setCompoundDrawablePadding(Config.convertDipOrPx(context, 5));
		try{
			// Produces "title(content)" in two small fonts; for example, title "Cash" with content
			// "on delivery" renders as Cash(on delivery). The colours are inserted as raw strings
			// into the font tags.
			rb.setText(Html
					.fromHtml("<small><font color=\""+titleColor+"\">"
							+ rbpaytitle + "</font></small>"
							+ "<small><font color=\""+contentColor+"\">("+rbpaycontent+")</font></small>"));
		}catch(Exception e){
			// If anything in the first attempt throws, the same text is rebuilt with fixed grey
			// colours.
			rb.setText(Html
					.fromHtml("<small><font color=\"#393939\">"
							+ rbpaytitle + "</font></small>"
							+ "<small><font color=\"#969696\">("+rbpaycontent+")</font></small>"));
		}
		
	}

	
	/**
	 * 构建在take的radiogroup中的样式
	 * @param context
	 * @param icon
	 * @return
	 */
	public static RadioButton buildRadioButton(Context context,Drawable icon) {
		RadioButton radioButton = new RadioButton(context);
		radioButton.setLineSpacing(0.2f, 1.0f);
		RadioGroup.LayoutParams rl = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.MATCH_PARENT,
				RadioGroup.LayoutParams.WRAP_CONTENT);
		rl.height = Config.convertDipOrPx(context, 44);
		radioButton.setLayoutParams(rl);
		// A transparent button drawable hides the standard radio circle, leaving the right-hand
		// state drawable as the only check indicator.
		radioButton.setButtonDrawable(android.R.color.transparent);
		Drawable d =addStateDrawable(context);
		radioButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, d, null);
		radioButton.setCompoundDrawablePadding(Config.convertDipOrPx(context, 10));
		return radioButton;
	}
	
	//Note: when cancel the selected, it shows in border , otherwise, selected shows fill with color.
	private static StateListDrawable addStateDrawable(Context context) {
		StateListDrawable sd = new StateListDrawable();
		Drawable normal = context.getResources().getDrawable(R.drawable.radiounchecked);
		Drawable nopressed = new BitmapDrawable(
				Utils.getCheckBitmap(context));
		Drawable focus = new BitmapDrawable(
				Utils.getCheckBitmap(context));
		// StateListDrawable picks the first matching state, so the checked entry must come before
		// the empty state set, which matches everything.
		sd.addState(new int[]{android.R.attr.state_checked},
				focus);
		sd.addState(new int[]{},
				normal);
		return sd;
	}


}
