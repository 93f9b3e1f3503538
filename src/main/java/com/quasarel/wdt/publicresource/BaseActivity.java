/*
 * Activity subclass that adds no behaviour of its own.
 */
package com.quasarel.wdt.publicresource;

import android.app.Activity;

public class BaseActivity extends Activity {
}
