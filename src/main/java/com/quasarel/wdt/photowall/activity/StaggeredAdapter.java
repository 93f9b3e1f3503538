/*
 * Adapter for a two-column staggered wall of goods. Each cell's image is sized to half the screen
 * width minus margins, with a height taken from the item's aspect ratio. Name, description,
 * struck-through original price and display price are shown only when present. addItem appends to
 * the very list passed to the constructor and records the size value that image clicks forward to
 * ListItem.onclick together with lo.
 */
package com.quasarel.wdt.photowall.activity;

import android.content.Context;
import android.graphics.Paint;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasarel.wdt.dataservice.R;
import com.quasarel.wdt.dataservice.entity.Goods;
import com.quasarel.wdt.dataservice.entity.Toolbar;
import com.quasarel.wdt.dataservice.image.AsyncImageView;
import com.quasarel.wdt.goodslist.ListItem;

import java.util.List;

/**
 * 瀑布流数据适配器
 */

public class StaggeredAdapter extends BaseAdapter {

	public List<Goods> goodsList;
	private Context mContext;
	private Toolbar toolbar;
	public int totalHeight;
	private String moduleid;
	/**
	 * Null until addItem is called, so clicks before then pass a null size.
	 */
	private String size;
	private String lo;

	public StaggeredAdapter(Context context, List<Goods> goods, Toolbar toolbar, String lo) {
		this.mContext = context;
		this.goodsList = goods;
		this.toolbar = toolbar;
		this.lo = lo;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are inflated once and their child lookups are cached in a ViewHolder tag; recycled
		// views skip this block.
		if (convertView == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent
					.getContext());
			convertView = layoutInflater.inflate(R.layout.infos_list, null);
			ViewHolder holder = new ViewHolder();
			holder.imageView = convertView
					.findViewById(R.id.news_pic);
			holder.goodsDesc = convertView
					.findViewById(R.id.news_desc);
			holder.goodsName = convertView
					.findViewById(R.id.news_title);
			holder.goodsPrice = convertView
					.findViewById(R.id.news_price);
			holder.goodsShowPrice = convertView
					.findViewById(R.id.news_showprice);
			holder.rl_price = convertView
					.findViewById(R.id.rl_price);
			holder.ll_area = convertView
					.findViewById(R.id.ll_area);
			convertView.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();
		ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
		// Column width subtracts a 10dp margin twice and halves the rest: on a 1080 px screen at
		// density 3, (1080 - 30*2)/2 = 510 px.
		params.width= (getScreenWidth(mContext)-dip2px(mContext,10)*2)/2;
		float aspectratio = goodsList.get(position).getAspectratio();
		// The stored ratio is inverted, so height = width / ratio: with 510 px and a ratio of
		// 0.75, height is 680 px. A ratio of 0 yields Infinity, which the int cast turns into
		// Integer.MAX_VALUE.
		aspectratio = 1 / aspectratio;		 
		params.height = (int)(params.width * aspectratio);
		holder.imageView.setLayoutParams(params);
		String goodsname = goodsList.get(position).getGoodsname();
		String showprice = goodsList.get(position).getShowprice();
		String price = goodsList.get(position).getPrice();
		String goodsdesc = goodsList.get(position).getGoodsdesc();
		// Every field sets visibility in both branches because a recycled view still carries the
		// previous item's state.
		if (goodsname == null || "".equals(goodsname)) {
			holder.goodsName.setVisibility(View.GONE);
		} else {
			holder.goodsName.setVisibility(View.VISIBLE);
			holder.goodsName.setText(goodsname);
		}
		if (goodsdesc == null || "".equals(goodsdesc)) {
			holder.goodsDesc.setVisibility(View.GONE);
		} else {
			holder.goodsDesc.setVisibility(View.VISIBLE);
			holder.goodsDesc.setText(goodsdesc);
		}
		if (price == null || "".equals(price)) {
			holder.goodsPrice.setVisibility(View.GONE);
		} else {
			holder.goodsPrice.setVisibility(View.VISIBLE);
			holder.goodsPrice.setText("￥  " + price);
			// The original price is drawn with a strike-through, while showprice in its own row is
			// left plain.
			holder.goodsPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		}
		if (showprice == null || "".equals(showprice)) {
			holder.rl_price.setVisibility(View.GONE);
		} else {
			holder.rl_price.setVisibility(View.VISIBLE);
			holder.goodsShowPrice.setText("￥ " + showprice);
		}
		// The whole text area is hidden only when all four fields are null or empty, leaving the
		// image alone in the cell.
		if ((goodsname == null || "".equals(goodsname))
				&& (goodsdesc == null || "".equals(goodsdesc))
				&& (price == null || "".equals(price))
				&& (showprice == null || "".equals(showprice))) {
			holder.ll_area.setVisibility(View.GONE);
		} else {
			holder.ll_area.setVisibility(View.VISIBLE);
		}
		// Uses the "small" entry of the item's image map.
		holder.imageView.loadUrl(goodsList.get(position).getImgs().get(
				"small"));
		holder.imageView.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					// The item's list style code is set on the istyle of a clone; if cloning
					// throws, the original toolbar is passed without that override.
					Toolbar tempBar = (Toolbar) toolbar.clone();
					tempBar.getIstyle().setListstylecode(
							goodsList.get(position).getListstylecode());
					ListItem.onclick(mContext, tempBar, goodsList, position,
							size, lo);
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
					ListItem.onclick(mContext, toolbar, goodsList, position,
							size, lo);
				}
			}
		});
		return convertView;
	}

	//dip转换像素
    public int dip2px(Context context, float dpValue) {  
        // Adding 0.5 before the int cast rounds to nearest for positive values: 3dp at density 1.5
        // gives 4.5 + 0.5 = 5 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);  
    }
	
	
	//获取屏幕宽度
	public int getScreenWidth(Context context) {
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		return display.getWidth();
	}

	public int getTotalHeight() {
		return totalHeight;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		if (goodsList == null) {
			return 0;
		} else {
			return goodsList.size();
		}
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * 增加商品信息
	 */
	public void addItem(List<Goods> result, String moduleid, String size) {
		this.size = size;
		this.moduleid = moduleid;
		// Appends rather than replaces, so paged results accumulate; size and moduleid are
		// overwritten by each call.
		goodsList.addAll(result);
	}

	class ViewHolder {
		AsyncImageView imageView;
		TextView goodsName;
		TextView goodsPrice;
		TextView goodsShowPrice;
		RelativeLayout rl_price;
		TextView goodsDesc;
		LinearLayout ll_area;
	}
}
