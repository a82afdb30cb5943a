/*
 * Holds an error body from the server and parses it from an OkHttp ResponseBody. Parsing reads a
 * clone of the source's current buffer, so the original bytes stay unread, and getMessage prefers
 * msg over message.
 */
package com.vallenix.android.retrofit.data;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

import unnamed.JsonUtils;
import unnamed.StringUtils;

public class TikuErrorRsp implements Serializable {
    public String path;

    private String message;
    private String msg;

    // 优先读取msg
    public String getMessage() {
        return StringUtils.hasText(msg)? msg: message;
    }

    @Nullable
    public static TikuErrorRsp parse(ResponseBody body) {
        if (body == null){
            return null;
        }
        try {
            // getBuffer does not request more data, so only bytes already buffered are read; any
            // exception, including a JSON parse failure, yields null.
            String json = body.source().getBuffer().clone().readString(StandardCharsets.UTF_8);
            return json != null ? JsonUtils.moshi.adapter(TikuErrorRsp.class).fromJson(json) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
