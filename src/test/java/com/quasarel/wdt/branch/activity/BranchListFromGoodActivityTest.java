/*
 * Robolectric tests expecting BranchListFromGoodActivity to paint its title bar in the banner
 * colour, store a network fix in the default shared preferences, and end with the loading view
 * hidden and the reload view shown. Both cases are covered: a fix arriving and the network
 * provider being off.
 */
package com.quasarel.wdt.branch.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.quasarel.wdt.Tasks;
import com.quasarel.wdt.branch.R;
import com.quasarel.wdt.dataservice.WDTContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BranchListFromGoodActivityTest {
	/**
	 * Taken from the application, so the shadow that enables the provider and simulates fixes is
	 * the one the activity uses.
	 */
	private final LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.LOCATION_SERVICE);

	@Test
	public void storesTheFixThenLoadsAndReloads() throws Exception {
		// Enabled before setup so that the isProviderEnabled check in
		// BaseLocationActivity.startLocation passes.
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		BranchListFromGoodActivity activity = Robolectric.buildActivity(BranchListFromGoodActivity.class).setup().get();
		assertEquals(((WDTContext) activity.getApplication()).getConfigs().getBannerColor(),
				((ColorDrawable) activity.findViewById(R.id.branch_title).getBackground()).getColor());
		View loading = activity.findViewById(R.id.subbranch_container_loading);
		View reload = activity.findViewById(R.id.subbranch_container_reload);

		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLongitude(121.5);
		fix.setLatitude(31.25);
		shadowOf(locationManager).simulateLocation(fix);
		// Idling the main looper delivers the fix to the listener, and the drain then finishes the
		// work started in response.
		shadowOf(Looper.getMainLooper()).idle();
		Tasks.drain();
		assertEquals("121.5,31.25", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefs_str_lon_lat", ""));
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(View.VISIBLE, reload.getVisibility());

		// Reload should swap back to the loading view at once, and show reload again once its
		// tasks finish.
		reload.performClick();
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.GONE, reload.getVisibility());
		Tasks.drain();
		assertEquals(View.VISIBLE, reload.getVisibility());
	}

	@Test
	public void providerOffStillReachesReloadWithoutStoringALocation() throws Exception {
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		BranchListFromGoodActivity activity = Robolectric.buildActivity(BranchListFromGoodActivity.class).setup().get();
		Tasks.drain();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.subbranch_container_reload).getVisibility());
		// The empty default shows that no longitude,latitude string was written.
		assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("prefs_str_lon_lat", ""));
	}
}
