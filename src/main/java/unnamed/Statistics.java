package unnamed;

import java.util.Collections;

/** Counts a numbered product event in the event log (kept once logging is enabled). */
public final class Statistics {

    private Statistics() {
    }

    public static void logEvent(long eventId) {
        LogManager.getInstance().log("statistics", "event", Collections.singletonMap("event_id", String.valueOf(eventId)));
    }
}
