// Part of the replacement server for the app's backend (stubs/server): reads back what the app's
// CryptoUtils.encrypt made of an account or password in a login body (VerifyBody.encrypt()).
package com.wuniuedu.android.math.server;

final class CredentialCodec {
    private CredentialCodec() {
    }

    /**
     * The one place that undoes the app's CryptoUtils.encrypt. Until that class is written, the
     * app's VerifyBody.encrypt() falls back to the plain values, which pass through here as they
     * are.
     */
    static String decode(String encoded) {
        return encoded;
    }
}
