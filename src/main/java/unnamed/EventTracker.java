package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the analytics service's event tracker: an event and its params go to the log. */
public final class EventTracker {
    public final JSONObject params = new JSONObject();

    public static EventTracker create() {
        return new EventTracker();
    }

    public EventTracker addParam(String name, Object value) {
        try {
            params.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void track(String event) {
        Log.i("EventTracker", event + " " + params);
    }
}
