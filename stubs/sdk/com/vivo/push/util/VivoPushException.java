// Stand-in for the vivo push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    private final int code;

    public VivoPushException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
