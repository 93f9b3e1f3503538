/*
 * Robolectric tests of StaggeredAdapter tiles. They cover texts and prices, a picture sized from
 * the screen width and aspect ratio, text and price areas hidden for missing values, and the
 * picture click opening BranchListFromGoodActivity. They also cover appending items and a reused
 * tile not showing a picture fetched for its previous goods.
 */
package com.quasarel.wdt.photowall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quasarel.wdt.Tasks;
import com.quasarel.wdt.branch.activity.BranchListFromGoodActivity;
import com.quasarel.wdt.dataservice.R;
import com.quasarel.wdt.dataservice.entity.Goods;
import com.quasarel.wdt.dataservice.entity.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StaggeredAdapterTest {
	/**
	 * A bare activity supplies the context, the window manager and the recording of started
	 * activities, and JUnit builds a new one for each test.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ListView listView = new ListView(activity);

	/**
	 * Every goods built here has aspect ratio 2, style code "2" and its picture URL under the
	 * "small" key.
	 */
	private static Goods goods(String name, String desc, String price, String showprice, String url) {
		Goods goods = new Goods();
		goods.setGoodsname(name);
		goods.setGoodsdesc(desc);
		goods.setPrice(price);
		goods.setShowprice(showprice);
		goods.setAspectratio(2f);
		goods.setImgs(Collections.singletonMap("small", url));
		goods.setListstylecode("2");
		return goods;
	}

	@Test
	public void tileShowsTheGoodsAndItsPictureOpensTheBranchList() throws Exception {
		List<Goods> list = new ArrayList<>();
		list.add(goods("苹果", "新鲜", "12", "9", Tasks.pictureUrl()));
		list.add(goods("梨", "", "", "", Tasks.pictureUrl()));
		Toolbar toolbar = new Toolbar();
		StaggeredAdapter adapter = new StaggeredAdapter(activity, list, toolbar, "");
		listView.setAdapter(adapter);
		View tile = adapter.getView(0, null, listView);
		Tasks.drain();

		assertEquals("苹果", ((TextView) tile.findViewById(R.id.news_title)).getText().toString());
		assertEquals("新鲜", ((TextView) tile.findViewById(R.id.news_desc)).getText().toString());
		TextView price = tile.findViewById(R.id.news_price);
		// The original price carries a currency prefix and is struck through, while the display
		// price follows with a single space.
		assertEquals("￥  12", price.getText().toString());
		assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("￥ 9", ((TextView) tile.findViewById(R.id.news_showprice)).getText().toString());
		ImageView picture = tile.findViewById(R.id.news_pic);
		// The picture spans one of two equal columns between margins. If the display were 320 px
		// wide and dip2px(10) gave 10, the width is (320 - 20) / 2 = 150 and, at ratio 2, the
		// height is 75.
		int width = (activity.getWindowManager().getDefaultDisplay().getWidth() - adapter.dip2px(activity, 10) * 2) / 2;
		assertEquals(width, picture.getLayoutParams().width);
		assertEquals(width / 2, picture.getLayoutParams().height);
		assertEquals(Color.BLACK, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(20, 15));

		View second = adapter.getView(1, null, listView);
		// Empty price strings hide the price row, but a name alone keeps the text area visible.
		assertEquals(View.GONE, second.findViewById(R.id.rl_price).getVisibility());
		assertEquals(View.VISIBLE, second.findViewById(R.id.ll_area).getVisibility());

		picture.performClick();
		assertEquals(BranchListFromGoodActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The click must leave the passed toolbar's style code unset.
		assertNull(toolbar.getIstyle().getListstylecode());

		// One more goods raises the count from 2 to 3.
		adapter.addItem(Collections.singletonList(goods("桃", "", "", "", "")), "1", "small");
		assertEquals(3, adapter.getCount());
	}

	@Test
	public void tileWithNoTextHidesTheTextArea() {
		// A null name, a null price and an empty description and display price leave nothing to
		// show.
		List<Goods> list = new ArrayList<>(Collections.singletonList(goods(null, "", null, "", "")));
		StaggeredAdapter adapter = new StaggeredAdapter(activity, list, new Toolbar(), "");
		View tile = adapter.getView(0, null, listView);
		assertEquals(View.GONE, tile.findViewById(R.id.ll_area).getVisibility());
		assertEquals(View.GONE, tile.findViewById(R.id.news_title).getVisibility());
	}

	@Test
	public void recycledTileDropsTheEarlierGoodsPicture() throws Exception {
		List<Goods> list = new ArrayList<>();
		list.add(goods("苹果", "", "", "", Tasks.pictureUrl()));
		list.add(goods("梨", "", "", "", ""));
		StaggeredAdapter adapter = new StaggeredAdapter(activity, list, new Toolbar(), "");
		// The tile built for the first goods, whose picture load is queued, is reused for the
		// second goods, which has an empty URL.
		View tile = adapter.getView(1, adapter.getView(0, null, listView), listView);
		Tasks.drain();
		// After the drain, the first picture must not have landed on the reused tile.
		assertFalse(((ImageView) tile.findViewById(R.id.news_pic)).getDrawable() instanceof BitmapDrawable);
	}
}
