// Stand-in for the QQ open SDK (no registry serves it): the helper that builds the query of a
// QQ download-page link. b() encodes the parameters as a query; c() passes it on unchanged.
package com.tencent.open.utils;

import android.net.Uri;
import android.os.Bundle;

public class HttpUtils {
    public static String b(Bundle params) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(Uri.encode(key)).append('=').append(Uri.encode(String.valueOf(value)));
            }
        }
        return query.toString();
    }

    public static String c(String query) {
        return query;
    }
}
