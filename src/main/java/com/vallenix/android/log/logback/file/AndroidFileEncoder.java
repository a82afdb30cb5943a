/*
 * Logback encoder that renders each event as UTF-8 text for a file appender, with no header or
 * footer. Each entry holds the encode time, the level, the marker name, marker params as key=value
 * pairs and the raw message, then a space and a newline, followed by any stack trace.
 */
package com.vallenix.android.log.logback.file;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.encoder.EncoderBase;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AndroidFileEncoder extends EncoderBase<LoggingEvent> {
    /**
     * Formats the time of encoding, not the event's own timestamp.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");

    @Override
    public byte[] headerBytes() {
        return new byte[0];
    }

    @Override
    public byte[] footerBytes() {
        return new byte[0];
    }

    @Override
    public byte[] encode(LoggingEvent event) {
        ExternalMarker marker = null;
        if (ObjectUtils.markerOf(event) != null && ObjectUtils.markerOf(event) instanceof ExternalMarker) {
            marker = (ExternalMarker) ObjectUtils.markerOf(event);
        }

        StringBuffer sb = new StringBuffer();
        sb.append(formatter.format(new Date()));
        sb.append(' ');
        sb.append(event.getLevel().levelStr);
        sb.append(' ');
        // Example: an INFO event with marker name Login, params {uid=7} and message "ok" gives
        // "<time> INFO Login uid=7 ok \n". Without a marker the name slot is a single space, which
        // leaves three spaces after INFO.
        sb.append(marker != null ? marker.getName() : " ");
        sb.append(' ');

        if (marker != null && !ObjectUtils.isEmpty(marker.getParams())) {
            for (String key : marker.getParams().keySet()) {
                sb.append(String.format("%s=%s ", key, marker.getParams().get(key)));
            }
        }

        // A null message is written as the text null.
        sb.append(event.getMessage());
        sb.append(" \n");
        if (event.getThrowableProxy() != null) {
            sb.append(ThrowableProxyUtil.asString(event.getThrowableProxy()));
        }
        try {
            return sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On failure the error goes to the logback status and the event is encoded as no
            // bytes.
            e.printStackTrace();
            addError("", e);
            return new byte[0];
        }
    }

}
