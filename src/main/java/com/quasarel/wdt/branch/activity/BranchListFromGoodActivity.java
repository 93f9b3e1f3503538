/*
 * Waits for a location fix, then runs GetBranchListByGood, which swaps a loading view for a reload
 * button depending on whether a VendorListResponse comes back. onCreate tints the title bar from
 * the app-wide Configs, wires the reload button to rerun the task and calls startLocation(). The
 * base class later calls locationEnd, which reads the saved longitude/latitude string and launches
 * the task. Each run shows loading and hides reload in onPreExecute, and onPostExecute always
 * hides loading.
 */
package com.quasarel.wdt.branch.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quasarel.wdt.branch.R;
import com.quasarel.wdt.dataservice.BaseLocationActivity;
import com.quasarel.wdt.dataservice.WDTContext;
import com.quasarel.wdt.dataservice.entity.Configs;
import com.quasarel.wdt.dataservice.response.VendorListResponse;
import com.quasarel.wdt.publicresource.imageloader.ImageFetcher;

/**
 * @类功能描述 从商品详情进入本店列表界面
 */

public class BranchListFromGoodActivity extends BaseLocationActivity {

	private RelativeLayout branchTitle;

	private ImageView searchButton;

	private LinearLayout reload;
	private View loading;

	private String p = "1";// 请求的页数
	
	private String sortType = "";

	private Resources res;

	private ImageFetcher mImageFetcher;
	private Context mContext;
	private Configs configs;
	private VendorListResponse vendorLists;
	
	private String lo = "";
	private String location;

	@Override
	protected void locationEnd(boolean locate, String error) {
		// Runs whether or not locating succeeded, since locate and error are never consulted; an
		// empty string is stored when nothing was saved under "prefs_str_lon_lat".
		location = settings.getString("prefs_str_lon_lat", "");
		new GetBranchListByGood().execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subbranch_container);
		res = getResources();
		mImageFetcher = ImageFetcher.getInstance(getApplicationContext());
		mContext = this;
		configs = ((WDTContext) getApplicationContext()).getConfigs();
		branchTitle = findViewById(R.id.branch_title);
		branchTitle.setBackgroundColor(configs.getBannerColor());
		
		reload = findViewById(R.id.subbranch_container_reload);
		reload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new GetBranchListByGood().execute();
			}
		});
		loading = findViewById(R.id.subbranch_container_loading);
		// The empty listener makes the loading view clickable, so taps on it are consumed instead
		// of reaching the views underneath while the task runs.
		loading.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}

		});
		// Location is requested last, after reload and loading are found, because locationEnd
		// starts the task that touches both views.
		startLocation();
	}

	@SuppressWarnings("unchecked")
	class GetBranchListByGood extends AsyncTask<Void, Void, VendorListResponse> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			loading.setVisibility(View.VISIBLE);
			reload.setVisibility(View.GONE);
		}

		@Override
		protected VendorListResponse doInBackground(Void... arg0) {
			try {
				return vendorLists;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(VendorListResponse result) {
			super.onPostExecute(result);

			// A null result offers the reload button; a non-null one hides both views.
			if (result == null) {
				loading.setVisibility(View.GONE);
				reload.setVisibility(View.VISIBLE);
			} else {
				loading.setVisibility(View.GONE);
				reload.setVisibility(View.GONE);
				if (result.getRet().equals("0")) {
				}
			}
		}
	}
}
