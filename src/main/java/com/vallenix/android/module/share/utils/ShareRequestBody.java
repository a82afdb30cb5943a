/*
 * Request payload holding a share type and a map of named long values; add stores or overwrites
 * one key and returns the same body, so calls chain.
 */
package com.vallenix.android.module.share.utils;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;
import java.util.Map;

public class ShareRequestBody extends BaseData {
    private final int type;
    private final Map<String, Long> param = new HashMap<>();

    public ShareRequestBody(int type) {
        this.type = type;
    }

    public ShareRequestBody add(String key, long val) {
        param.put(key, val);
        return this;
    }
}
