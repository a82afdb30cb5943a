/*
 * Logback appender that turns each logging event into an Aliyun log record and hands it to an
 * AliLogClient under the event's marker name. start builds the client once from logStore and
 * maxCacheTime, so the configurator must call both setters before start. Each record carries
 * chosen MDC values as top-level fields, the level, marker params as JSON, the message with any
 * stack trace, and a device_info JSON object built from more MDC values plus the current time.
 */
package com.vallenix.android.log.logback.aliyun;

import android.content.Context;

import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxyUtil;
import ch.qos.logback.core.AppenderBase;

import com.aliyun.sls.android.producer.Log;
import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.vallenix.android.log.logback.AndroidContext;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.log.logback.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringBuilders;
import unnamed.StringUtils4;
import unnamed.LogMdc;

public class AliyunAppender extends AppenderBase<LoggingEvent> {
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_UID = "uid";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_APP = "app";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_IP = "ip";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_LEVEL = "level";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_DEVICE_TIME = "device_time";
    public static final String KEY_DEVICE_BRAND = "brand";
    public static final String KEY_DEVICE_MODEL = "model";
    public static final String KEY_DEVICE_OS_VERSION = "os_version";
    public static final String KEY_DEVICE_API_VERSION = "api_version";
    public static final String KEY_DEVICE_SCREEN_PX = "screen_px";
    public static final String KEY_DEVICE_ABI = "abi";
    public static final String KEY_DEVICE_MEMORY = "memory";
    public static final String KEY_DEVICE_EXTERNAL_STORAGE = "storage";
    public static final String KEY_DEVICE_NETWORK = "network";
    public static final String KEY_DEVICE_SCREEN_INCH = "screen_inch";
    public static final String KEY_DEVICE_ROM = "rom";

    ILogStore logStore;
    AliLogClient aliLogClient;

    int maxCacheTime;
    /**
     * Copied into the record as top-level fields, each only when its MDC value is non-empty.
     */
    static String[] MDC_KEYS = new String[]{KEY_DEVICE_ID, KEY_UID, KEY_DEVICE, KEY_APP, KEY_APP_VERSION, KEY_IP};
    /**
     * Gathered into the device_info JSON object instead of being written as top-level fields.
     */
    static String[] DEVICE_KEYS = new String[]{
            KEY_DEVICE_BRAND, KEY_DEVICE_MODEL, KEY_DEVICE_OS_VERSION, KEY_DEVICE_API_VERSION, KEY_DEVICE_SCREEN_PX,
            KEY_DEVICE_SCREEN_INCH, KEY_DEVICE_ABI, KEY_DEVICE_MEMORY, KEY_DEVICE_EXTERNAL_STORAGE, KEY_DEVICE_NETWORK,
            KEY_DEVICE_ROM};
    Gson gson;
    SimpleDateFormat timeFormat;

    public AliyunAppender() {
        // Gson settings: maps with non-string keys serialize as arrays of entries, nulls are kept,
        // longs become JSON strings, and characters such as < and = stay unescaped.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.serializeNulls();
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        builder.disableHtmlEscaping();
        gson = builder.create();
        // Pattern for device_time, including the zone offset.
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z");
    }

    @Override
    public void start() {
        super.start();
        Context context = AndroidContext.getInstance().getApplicationContext();
        // The client receives the values these fields hold at this moment; reassigning the fields
        // after start does not change what this client was given.
        aliLogClient = new AliLogClient(context, logStore, maxCacheTime, "logger");
    }

    @Override
    public void append(LoggingEvent event) {
        // Without a store the event is dropped with a warning instead of being sent.
        if (logStore == null) {
            addWarn("Aliyun empty log store");
            return;
        }
        // Events without an ExternalMarker are filed under the empty name.
        String name = "";
        if (ObjectUtils.markerOf(event) instanceof ExternalMarker) {
            name = ((ExternalMarker) ObjectUtils.markerOf(event)).getName();
        }
        aliLogClient.addLog(name, buildAliLog(event));
    }

    private static void putIfNotEmpty(Log log, String key, String value) {
        if (ObjectUtils.isEmpty(value)) {
            return;
        }
        log.putContent(key, value);
    }

    private Log buildAliLog(LoggingEvent event) {
        Log log = new Log();
        for (String key : MDC_KEYS) {
            putIfNotEmpty(log, key, LogMdc.get(key));
        }
        log.putContent(KEY_LEVEL, event.getLevel().levelStr);
        if (ObjectUtils.markerOf(event) instanceof ExternalMarker) {
            if (!ObjectUtils.isEmpty(((ExternalMarker) ObjectUtils.markerOf(event)).getParams())) {
                log.putContent(KEY_PARAMS, gson.toJson(((ExternalMarker) ObjectUtils.markerOf(event)).getParams()));
            }
        }
        // The message always starts with a space: message "saved" becomes " saved", and with a
        // throwable " saved\n" followed by the stack trace. getMessage is the raw pattern, so {}
        // placeholders are not filled in.
        String message = " ";
        if (!ObjectUtils.isEmpty(event.getMessage())) {
            message += event.getMessage();
        }
        if (event.getThrowableProxy() != null) {
            if (!ObjectUtils.isEmpty(message)) {
                message = StringUtils4.concat(message, "\n");
            }
            message = StringBuilders.builder(message).append(ThrowableProxyUtil.asString(event.getThrowableProxy())).toString();
        }
        log.putContent(KEY_MESSAGE, message);

        Map<String, String> deviceInfo = new HashMap<>();
        for (String key : DEVICE_KEYS) {
            String value = LogMdc.get(key);
            if (!ObjectUtils.isEmpty(value)) {
                deviceInfo.put(key, value);
            }
        }
        // device_time is added on every call, so device_info appears on every record even when no
        // device MDC value is set.
        deviceInfo.put(KEY_DEVICE_TIME, timeFormat.format(new Date()));
        if (!ObjectUtils.isEmpty(deviceInfo)) {
            log.putContent(KEY_DEVICE_INFO, gson.toJson(deviceInfo));
        }

        return log;
    }

    public void setMaxCacheTime(int maxCacheTime) {
        // Read only by start, so it must be set before the appender starts.
        this.maxCacheTime = maxCacheTime;
    }

    /** Where the log credentials come from; logback_release.xml names it. */
    public void setLogStore(ILogStore logStore) {
        this.logStore = logStore;
    }
}
