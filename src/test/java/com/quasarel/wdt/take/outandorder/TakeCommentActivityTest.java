/*
 * Robolectric tests of TakeCommentActivity. It prefills the comment extra, colours its bar from
 * Configs, and lays preset remark tags out in rows that wrap at the screen width. A tapped tag is
 * appended to the text with a comma, and confirm returns the text in a result intent.
 */
package com.quasarel.wdt.take.outandorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasarel.wdt.dataservice.WDTContext;
import com.quasarel.wdt.dataservice.entity.Configs;
import com.quasarel.wdt.takeorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TakeCommentActivityTest {

	/**
	 * Passes the starting comment, and passes the preset remarks as a string ArrayList extra.
	 */
	private static TakeCommentActivity start(String comment, String... remarks) {
		Intent intent = new Intent().putExtra("comment", comment)
				.putStringArrayListExtra("presetremark", new ArrayList<>(Arrays.asList(remarks)));
		return Robolectric.buildActivity(TakeCommentActivity.class, intent).setup().get();
	}

	@Test
	public void tappedTagsAreAppendedAndConfirmReturnsTheComment() {
		TakeCommentActivity activity = start("少放辣", "不要葱", "多加饭");
		EditText edittext = activity.findViewById(R.id.edittext);
		assertEquals("少放辣", edittext.getText().toString());
		Configs configs = ((WDTContext) activity.getApplication()).getConfigs();
		assertEquals(configs.getBannerColor(),
				((ColorDrawable) activity.findViewById(R.id.take_comment_nav_rl).getBackground()).getColor());
		assertEquals(configs.getTextColor(),
				((TextView) activity.findViewById(R.id.take_comment_nav_title)).getCurrentTextColor());

		LinearLayout rows = activity.findViewById(R.id.postitemlayout);
		// Two short tags fit in one row.
		assertEquals(1, rows.getChildCount());
		LinearLayout row = (LinearLayout) rows.getChildAt(0);
		assertEquals(2, row.getChildCount());
		// The cursor is put at the start, yet the tags still land at the end in tap order: the
		// second tag, then the first.
		edittext.setSelection(0);
		row.getChildAt(1).performClick();
		row.getChildAt(0).performClick();
		assertEquals("少放辣多加饭,不要葱,", edittext.getText().toString());

		activity.findViewById(R.id.confirm_tv).performClick();
		// The result code stays RESULT_CANCELED even though the intent carries the edited comment.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertEquals("少放辣多加饭,不要葱,", shadowOf(activity).getResultIntent().getStringExtra("comment"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tagsPastTheScreenWidthWrapIntoANewRow() {
		// A 200-character tag cannot share the first row with the short one, so it opens a second
		// row holding only itself.
		char[] wide = new char[200];
		Arrays.fill(wide, 'x');
		// A null comment is also accepted.
		TakeCommentActivity activity = start(null, "不要葱", new String(wide));
		LinearLayout rows = activity.findViewById(R.id.postitemlayout);
		assertEquals(2, rows.getChildCount());
		assertEquals(1, ((LinearLayout) rows.getChildAt(1)).getChildCount());
	}

	@Test
	public void emptyCommentLeavesTheFieldEmptyAndCloseFinishes() {
		// No remarks are passed, which gives an empty list.
		TakeCommentActivity activity = start("");
		assertEquals("", ((EditText) activity.findViewById(R.id.edittext)).getText().toString());
		activity.findViewById(R.id.take_comment_nav_closeiv).performClick();
		assertTrue(activity.isFinishing());
	}
}
