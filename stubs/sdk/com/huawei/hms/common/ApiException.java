// Stand-in for the Huawei HMS SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
