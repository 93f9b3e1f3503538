/*
 * Application that builds the shared Configs on the first getConfigs call and returns that same
 * object afterwards.
 */
package com.quasarel.wdt.dataservice;

import android.app.Application;

import com.quasarel.wdt.dataservice.entity.Configs;

public class WDTContext extends Application {
	private Configs configs;

	public Configs getConfigs() {
		if (configs == null) {
			configs = new Configs(this);
		}
		return configs;
	}
}
