// Stand-in for the Sensors analytics SDK (no registry serves it): a plain stand-in that records
// and sends nothing. Click tracking hooks.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.MenuItem;
import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
    }
}
