package com.vallenix.android.network.cookie;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vallenix.android.log.logback.ExternalMarker;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Single jar backed by CookieStorage: cookies live in memory and are mirrored to
 * SharedPreferences.
 */
public final class AppCookieJar implements CookieJar {

    public static final AppCookieJar INSTANCE = new AppCookieJar();

    static {
        ExternalMarker.create("cookie");
    }

    /**
     * Returns cookies previously stored for {@code url}.
     */
    @Override
    public List<Cookie> loadForRequest(final HttpUrl url) {
        // Expired cookies are skipped, and storage is pruned once after the loop instead of during
        // iteration.
        CookieStorage storage = CookieStorage.getInstance();
        LinkedList<Cookie> result = new LinkedList<>();
        boolean hasExpired = false;
        for (Cookie cookie : storage.cookies.values()) {
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                hasExpired = true;
                continue;
            }
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (hasExpired) {
            storage.removeExpired();
        }
        return result;
    }

    /** A cookie's key in the store: its name, domain and path, e.g. "sid@learnhub.example/". */
    static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    /**
     * Saves {@code cookies} from an HTTP response to this store according to this jar's policy.
     */
    @Override
    public void saveFromResponse(final HttpUrl url, final List<Cookie> cookies) {
        // Every cookie rewrites the whole names list and commits synchronously, so n cookies mean
        // n disk writes.
        for (Cookie cookie : cookies) {
            CookieStorage storage = CookieStorage.getInstance();
            final String name = key(cookie);
            ConcurrentHashMap<String, Cookie> storedCookies = storage.cookies;
            // Cookies are keyed by name, domain and path, so a newer cookie replaces only the one
            // it stands for; another host's cookie of the same name stays
            storedCookies.put(name, cookie);

            final SharedPreferences.Editor editor = storage.prefs.edit();
            editor.putString("names", TextUtils.join(",", storedCookies.keySet()));

            String key = "cookie_" + name;
            SerializableCookie ser = new SerializableCookie(cookie);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            String encoded = null;
            try {
                ObjectOutputStream outputStream = new ObjectOutputStream(os);

                outputStream.writeObject(ser);

                byte[] bytes = os.toByteArray();

                // Upper-case hex encoding of the serialized cookie
                StringBuffer string = new StringBuffer(bytes.length * 2);

                // Each byte is masked to 0..255 and padded to two digits, e.g. byte -1 gives "FF"
                // and 10 gives "0A".
                for (int aByte : bytes) {
                    int i = (aByte & 0xFF);
                    if (i < 16)
                        string.append('0');
                    string.append(Integer.toHexString(i));
                }

                encoded = string.toString().toUpperCase();
            } catch (Exception e) {
                // Serialization failed; the stored value stays null
            }
            // A null value removes the key, so a cookie that failed to encode is skipped on the
            // next load.
            editor.putString(key, encoded);

            editor.commit();
        }
    }
}
