package unnamed;

import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics service's error events: they go to the log. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event, String message, Map<String, String> params) {
        Log.w("EventReporter", event + " " + message + " " + params);
    }
}
