// Part of the replacement server for the app's backend (stubs/server): reads back what the app's
// CryptoUtils.encrypt made of an account or password in a login body (VerifyBody.encrypt()).
package com.wuniuedu.android.math.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class CredentialCodec {
    private CredentialCodec() {
    }

    /** The inverse of the app's CryptoUtils.encrypt (Base64 of the UTF-8 text); null when it is not that. */
    static String decode(String encoded) {
        try {
            return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            return null;
        }
    }
}
