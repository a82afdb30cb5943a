package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts login credentials (account, password) for the login body: RSA with the server's public
 * key, PKCS#1 padding, Base64 without line breaks. Only the server, holding the private key, reads
 * them back (the replacement server's key: stubs/server/credential_key.txt).
 */
public final class CryptoUtils {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDO4tKPDy7AVF5+UDtIw4YlC8xItTX/fWRgMe87DKyNfnRuZ+tCBgKeoj75PRZlIYl2MSiCLycivqdY6leDRVdSEf23VLD7yyIAUQjcUXUSTwJ9sipjbmtZyZ+LPq5dApm9uigKYxrdfip72o76xnZXFDbnP8tDBlVfdYdgydMpRQIDAQAB";

    public static String encrypt(String text) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
