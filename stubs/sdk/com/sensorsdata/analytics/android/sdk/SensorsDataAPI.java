// Stand-in for the Sensors analytics SDK (no registry serves it): a plain stand-in that records
// and sends nothing. The tracker: it keeps the super properties and an
// anonymous id in memory and sends no event anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

/**
 * Keeps one shared instance that merges super properties in memory and holds a random anonymous
 * id, while the track calls do nothing, unlike the real SDK, which records and sends events.
 */
public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    private final JSONObject superProperties = new JSONObject();
    /**
     * This is a new random id for each instance, unlike the real SDK, which keeps the anonymous id
     * across launches.
     */
    private final String anonymousId = UUID.randomUUID().toString();
    private SensorsDataTrackEventCallBack trackEventCallBack;

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void trackAppInstall(JSONObject properties) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    /** The device properties every event would carry. */
    public JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$os", "Android");
            properties.put("$os_version", Build.VERSION.RELEASE);
            properties.put("$manufacturer", Build.MANUFACTURER);
            properties.put("$model", Build.MODEL);
        } catch (JSONException ignored) {
        }
        return properties;
    }
}
