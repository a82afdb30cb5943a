package com.vallenix.android.common.walle;

/**
 * The apk has no APK Signing Block (v1-only or not a zip).
 */
public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
