/*
 * A flat marker that holds a name and an ordered map of params, filled by the create factories and
 * addParam. It never keeps references to other markers, so add does nothing, remove and both has
 * methods answer false, and the iterator is empty. contains matches by the name, or by equals,
 * which is not overridden here and so is true only for this same instance.
 */
package com.vallenix.android.log.logback;

import org.slf4j.Marker;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A log marker that names the event ("page", "login", "ocr" ...) and carries key-value params.
 * The appenders (logcat, file, Aliyun) write the name and the params next to the message.
 */
public final class ExternalMarker implements Marker {

    private final String name;
    /**
     * LinkedHashMap keeps the params in insertion order for toString and the appenders; a repeated
     * key keeps its first place but takes the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    private ExternalMarker(String name) {
        this.name = name;
    }

    public static ExternalMarker create(String name) {
        return new ExternalMarker(name);
    }

    public static ExternalMarker create(String name, Map<String, String> params) {
        ExternalMarker marker = new ExternalMarker(name);
        // A null map gives a marker with no params; the entries are copied, so later changes to
        // the caller's map do not reach the marker.
        if (params != null) {
            marker.params.putAll(params);
        }
        return marker;
    }

    /** keyValues alternate key, value, key, value ... */
    public static ExternalMarker create(String name, String... keyValues) {
        ExternalMarker marker = new ExternalMarker(name);
        // A trailing key without a value is dropped: create("ocr", "a", "1", "b") stores only a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            marker.params.put(keyValues[i], keyValues[i + 1]);
        }
        return marker;
    }

    public ExternalMarker addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * The live map is returned, so callers can change the marker's params through it.
     */
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void add(Marker reference) {
    }

    @Override
    public boolean remove(Marker reference) {
        return false;
    }

    @Override
    @Deprecated
    public boolean hasChildren() {
        return false;
    }

    @Override
    public boolean hasReferences() {
        return false;
    }

    @Override
    public Iterator<Marker> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public boolean contains(Marker other) {
        return equals(other);
    }

    @Override
    public boolean contains(String name) {
        return this.name.equals(name);
    }

    @Override
    public String toString() {
        // Prints the name followed by the map, for example login{uid=7}.
        return name + params;
    }
}
