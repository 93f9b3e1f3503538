/*
 * Base activity that asks the network location provider for one fix, saves it in the default
 * shared preferences as a "longitude,latitude" string, and reports the outcome through
 * locationEnd. onCreate must run before startLocation, because the listener writes through the
 * settings field that onCreate assigns.
 */
package com.quasarel.wdt.dataservice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public abstract class BaseLocationActivity extends Activity {
	protected SharedPreferences settings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = PreferenceManager.getDefaultSharedPreferences(this);
	}

	protected void startLocation() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			locationEnd(false, "network provider disabled");
			return;
		}
		try {
			// A null looper delivers the fix on the calling thread's looper. If no fix ever
			// arrives, locationEnd is never called.
			manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {

				@Override
				public void onLocationChanged(Location location) {
					// Longitude comes first, so 121.5 and 31.25 are stored as "121.5,31.25".
					settings.edit().putString("prefs_str_lon_lat", location.getLongitude() + "," + location.getLatitude()).commit();
					locationEnd(true, null);
				}
			}, null);
		} catch (SecurityException e) {
			locationEnd(false, e.getMessage());
		}
	}

	protected abstract void locationEnd(boolean locate, String error);
}
