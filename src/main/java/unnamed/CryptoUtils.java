package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The encoding the login protocol puts on an account and a password before they are sent
 * (VerifyBody.encrypt()): Base64 of the UTF-8 text, on one line. The server reads it back.
 */
public final class CryptoUtils {

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
