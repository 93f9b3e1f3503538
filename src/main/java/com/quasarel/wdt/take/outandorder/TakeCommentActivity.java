/*
 * Lets the user edit an order remark, pre-filled from the "comment" extra, and offers preset
 * phrases from the "presetremark" extra as tappable chips. onCreate reads theme colours, runs
 * initial to find views, then lays the chips into horizontal rows. A new row starts when the
 * running width would exceed the screen width minus 50 px. Tapping a chip appends its text and a
 * comma to the edit box. Confirm returns the box's text in a "comment" extra, and close finishes
 * with no result data.
 */
package com.quasarel.wdt.take.outandorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quasarel.wdt.dataservice.WDTContext;
import com.quasarel.wdt.dataservice.entity.Configs;
import com.quasarel.wdt.publicresource.BaseActivity;
import com.quasarel.wdt.publicresource.util.Config;
import com.quasarel.wdt.takeorder.R;

import java.util.List;

public class TakeCommentActivity extends BaseActivity{
	private RelativeLayout comment_rl;
	private TextView navtitle_tv,confirm_tv;
	private ImageView navclose_iv;
	private int bannerColor,otherColor,textColor;
	private Configs configs;
	private Context context;
	private List<String> lStrings;
	private int width=0;
	private int sum=0;// 所有的所占的宽度之和
	private EditText edittext;
	private Intent intent;
	private String commentstr;
	private LinearLayout postitem_layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.take_activity_util_comment_layout);
		configs = ((WDTContext)getApplication()).getConfigs();
		// The colours must be read before initial(), which applies bannerColor and textColor;
		// initial also sets context, which the layout code below needs.
		bannerColor = configs.getBannerColor();
		otherColor = configs.getOtherColor();
		textColor = configs.getTextColor();
		initial();
		intent= getIntent();
		commentstr = intent.getStringExtra("comment");
		if (!TextUtils.isEmpty(commentstr)) {
			edittext.setText(commentstr);
		}
		lStrings = intent.getStringArrayListExtra("presetremark");
		WindowManager manager = (WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// The 50 is raw pixels, not dp.
		width = display.getWidth()-50;
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		// An empty preset list adds no rows.
		for (int i = 0; i < lStrings.size(); i++) {
			final TextView textview = new TextView(context);
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(Config.convertDipOrPx(context, 10), Config.convertDipOrPx(context, 10), 0, 0);
			textview.setLayoutParams(params);
			textview.setSingleLine();
			textview.setText(lStrings.get(i));
			textview.setTextSize(15);
			textview.setTextColor(Color.parseColor("#666666"));
			textview.setPadding(Config.convertDipOrPx(context, 5), Config.convertDipOrPx(context, 5), 
					Config.convertDipOrPx(context, 5), Config.convertDipOrPx(context, 5));
			textview.setBackgroundResource(R.drawable.shape_take_comment);

			textview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String strInput = edittext.getText().toString();
					// Moving the cursor to the end first makes each chip append, rather than
					// insert wherever the user left the cursor.
					if (!TextUtils.isEmpty(strInput)) {
						edittext.setSelection(strInput.length());
					}
					int index = edittext.getSelectionStart(); // 获取光标所在位置
					Editable edit = edittext.getEditableText();// 获取EditText的文字
					edit.insert(index, textview.getText().toString()+",");// 光标所在位置插入文字
				}
			});
			// A chip's width counts its text plus its 10dp left margin; padding is not counted.
			float textwidth =textview.getPaint().measureText(lStrings.get(i))+Config.convertDipOrPx(context, 10);
			Log.i("zx", "width="+textwidth);
			// sum is an int, so the compound assignment truncates each float width.
			sum+=textwidth;
			// Example with width 1030: chips of 400, 400 and 300 px fill the first row to 800. The
			// third brings sum to 1100, so the first row is added and a new row starts at 300;
			// being the last chip, that row is added too.
			if (sum<=width) {
				ll.addView(textview);
				// The final chip flushes the current row, since no later iteration will.
				if (i==lStrings.size()-1) {
					postitem_layout.addView(ll);
				}
			}else {
				
				postitem_layout.addView(ll);
				sum=0;
				sum+=textwidth;
				ll = new LinearLayout(context);
				ll.setOrientation(LinearLayout.HORIZONTAL);
				ll.addView(textview);
				if (i==lStrings.size()-1) {
					postitem_layout.addView(ll);
				}
			}			
		}
		
		navclose_iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		confirm_tv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("comment", edittext.getText().toString());
				// The text is returned with result code RESULT_CANCELED, so a caller that checks
				// for RESULT_OK will not read it.
				setResult(RESULT_CANCELED, intent);
				finish();
			}
		});
	}
	private void initial() {
		context = this;
		lStrings = getIntent().getStringArrayListExtra("presetremark");
		comment_rl = findViewById(R.id.take_comment_nav_rl);
		comment_rl.setBackgroundColor(bannerColor);
		navtitle_tv = findViewById(R.id.take_comment_nav_title);
		navtitle_tv.setTextColor(textColor);
		postitem_layout = findViewById(R.id.postitemlayout);
		navclose_iv = findViewById(R.id.take_comment_nav_closeiv);
		confirm_tv = findViewById(R.id.confirm_tv);
		edittext = findViewById(R.id.edittext);
	}
}
