// Part of the replacement server for the app's backend (stubs/server): one request as it
// arrived, kept for tests to check.
package com.wuniuedu.android.math.server;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RecordedRequest {
    public final String method;
    public final String host;
    public final String path;
    /** Query parameters, decoded. */
    public final Map<String, String> query;
    /** Request headers, names in lower case. */
    public final Map<String, List<String>> headers;
    public final String body;
    /** The body as it came, for uploads. */
    public final byte[] rawBody;

    RecordedRequest(String method, String host, String path, Map<String, String> query,
                    Map<String, List<String>> headers, byte[] rawBody) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = Collections.unmodifiableMap(query);
        this.headers = Collections.unmodifiableMap(headers);
        this.rawBody = rawBody;
        this.body = new String(rawBody, java.nio.charset.StandardCharsets.UTF_8);
    }

    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase());
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    @Override
    public String toString() {
        return method + " https://" + host + path + (query.isEmpty() ? "" : " " + query)
                + (body.isEmpty() ? "" : " body=" + body);
    }
}
