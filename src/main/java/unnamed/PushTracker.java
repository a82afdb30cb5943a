package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analytics event of a push: properties are put one by one, then send tracks them under the
 * event's name and starts the next event empty.
 */
public final class PushTracker {

    private static final PushTracker instance = new PushTracker();

    private JSONObject properties = new JSONObject();

    public static PushTracker getInstance() {
        return instance;
    }

    public synchronized void put(String key, String value) {
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
            // a null key is left out
        }
    }

    public synchronized void send(String event) {
        SensorsDataAPI.sharedInstance().track(event, properties);
        properties = new JSONObject();
    }
}
