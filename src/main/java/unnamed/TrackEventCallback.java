package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the user state of SensorsTracker to each analytics event before it is recorded: is_login,
 * and user_id while someone is logged in. Every event is kept.
 */
public final class TrackEventCallback implements SensorsDataTrackEventCallBack {

    @Override
    public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
        if (eventProperties != null) {
            try {
                eventProperties.put("is_login", SensorsTracker.isLogin());
                if (SensorsTracker.isLogin() && SensorsTracker.getCurrentUserId() != 0L) {
                    eventProperties.put("user_id", String.valueOf(SensorsTracker.getCurrentUserId()));
                }
            } catch (JSONException ignored) {
                // the event is kept without them
            }
        }
        return true;
    }
}
