// Stand-in for the Sensors analytics SDK (no registry serves it): a plain stand-in that records
// and sends nothing. A screen that names itself for page tracking.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
