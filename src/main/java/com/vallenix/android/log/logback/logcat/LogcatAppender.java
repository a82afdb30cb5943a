/*
 * Logback appender that prints each event to Android logcat. It maps the logback level to a logcat
 * priority, uses the marker name as the tag, and appends marker params and any stack trace to the
 * message.
 */
package com.vallenix.android.log.logback.logcat;

import android.util.Log;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.StringBuilders;
import unnamed.StringUtils4;

public class LogcatAppender extends AppenderBase<LoggingEvent> {

    /**
     * Only these five levels are mapped; any other level value falls back to VERBOSE below.
     */
    static Map<Integer, Integer> LOGBACK_ANDROID_LEVEL_MAP = new HashMap<Integer, Integer>() {{
        put(Level.TRACE_INT, Log.VERBOSE);
        put(Level.DEBUG_INT, Log.DEBUG);
        put(Level.INFO_INT, Log.INFO);
        put(Level.WARN_INT, Log.WARN);
        put(Level.ERROR_INT, Log.ERROR);
    }};

    @Override
    public void append(LoggingEvent event) {
        int level = Log.VERBOSE;
        if (LOGBACK_ANDROID_LEVEL_MAP.containsKey(event.getLevel().toInt())) {
            level = LOGBACK_ANDROID_LEVEL_MAP.get(event.getLevel().toInt());
        }

        String tag;
        // Events without an ExternalMarker, or whose marker name is null or empty, are tagged
        // NoTag.
        if (ObjectUtils.markerOf(event) != null && ObjectUtils.markerOf(event) instanceof ExternalMarker) {
            tag = ObjectUtils.markerOf(event).getName();
        } else {
            tag = "";
        }
        if (tag == null || tag.length() == 0) {
            tag = "NoTag";
        }

        String msg = "";
        if (event.getMessage() != null) {
            msg += event.getMessage();
        }
        // Example: message "sent" with params {id=4} becomes "sent        params: id=4", and each
        // further param adds " key=value".
        if (ObjectUtils.markerOf(event) instanceof ExternalMarker) {
            Map<String, String> params = ((ExternalMarker) ObjectUtils.markerOf(event)).getParams();
            if (!ObjectUtils.isEmpty(params)) {
                msg = StringUtils4.concat(msg, "        params:");
                for (String key : params.keySet()) {
                    msg = StringBuilders.builder(msg).append(String.format(" %s=%s", key, params.get(key))).toString();
                }
            }
        }
        if (event.getThrowableProxy() != null) {
            // The newline is skipped when there is no message and no params, so the stack trace
            // starts the text.
            if (!ObjectUtils.isEmpty(msg)) {
                msg = StringUtils4.concat(msg, "\n");
            }
            msg = StringBuilders.builder(msg).append(ThrowableProxyUtil.asString(event.getThrowableProxy())).toString();
        }
        Log.println(level, tag, msg);
    }
}
