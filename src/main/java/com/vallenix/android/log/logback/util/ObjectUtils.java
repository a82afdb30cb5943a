package com.vallenix.android.log.logback.util;

import org.slf4j.Marker;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import ch.qos.logback.classic.spi.ILoggingEvent;

/**
 * Helpers of the log appenders: emptiness checks (null, an empty text, map or collection count as
 * empty) and the marker of an event.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The event's marker (logback 1.3+ keeps a list of them: the first), or null. */
    public static Marker markerOf(ILoggingEvent event) {
        List<Marker> markers = event.getMarkers();
        return isEmpty(markers) ? null : markers.get(0);
    }
}
