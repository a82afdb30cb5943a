/*
 * Keeps one MDC context map that every thread shares, rather than one per thread, so a value put
 * on any thread is visible to all. getCopyOfContextMap returns a HashMap snapshot that later
 * changes do not affect.
 */
package com.vallenix.android.log.logback;

import com.vallenix.android.log.logback.util.ObjectUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.MdcAdapter;

/**
 * 全局的MDC，与{@link org.slf4j.MDC} 不同，这里没有保存在thread local
 */
public class GlobalMdcAdapter implements MdcAdapter {
    /**
     * ConcurrentHashMap rejects null keys and values, so a put with a null throws
     * NullPointerException.
     */
    Map<String, String> map = new ConcurrentHashMap<String, String>();

    public void setContextMap(Map<String, String> contextMap) {
        // Cleared first, so a null or empty input leaves the map empty rather than keeping old
        // entries.
        map.clear();
        if (ObjectUtils.isEmpty(contextMap)) {
            return;
        }
        map.putAll(contextMap);
    }

    public void clear() {
        map.clear();
    }

    @Override
    public String get(String key) {
        return map.get(key);
    }

    @Override
    public Map<String, String> getCopyOfContextMap() {
        return new HashMap<String, String>(map);
    }

    @Override
    public void put(String key, String value) {
        map.put(key, value);
    }

    @Override
    public void remove(String key) {
        map.remove(key);
    }
}
