/*
 * Keeps the app's HTTP cookies in a process-wide singleton: an in-memory concurrent map keyed as
 * AppCookieJar.key does, mirrored in private SharedPreferences. The entry "names" holds the
 * comma-joined keys, and each "cookie_" plus key entry holds a hex string of a serialized
 * SerializableCookie. The first getInstance loads every readable stored cookie and drops expired
 * ones. AppCookieJar then reads and writes both the map and the prefs directly.
 */
package com.vallenix.android.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;

public final class CookieStorage {
    public static CookieStorage instance;

    /**
     * Created lazily under the class lock; the first call reads preferences, so it needs the app
     * context from Utils.
     */
    public static CookieStorage getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (CookieStorage.class) {
            if (instance == null) {
                instance = new CookieStorage();
            }
        }

        return instance;
    }

    public final SharedPreferences prefs;
    public final ConcurrentHashMap<String, Cookie> cookies;

    public CookieStorage() {
        this.prefs = Utils.getApp().getSharedPreferences("business.common.cookie.pref", Context.MODE_PRIVATE);
        this.cookies = new ConcurrentHashMap<>();

        String cookieNames = prefs.getString("names", null);

        if (cookieNames != null) {
            for (String name : TextUtils.split(cookieNames, ",")) {
                String encodedCookie = prefs.getString("cookie_" + name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        // Entries are re-keyed from the decoded cookie, and ones that fail to
                        // decode are skipped.
                        cookies.put(AppCookieJar.key(decodedCookie), decodedCookie);
                    }
                }
            }

            removeExpired();
        }
    }

    public void removeExpired() {
        Map.Entry<String, Cookie> entry;
        boolean deleted = false;

        final SharedPreferences.Editor editor = prefs.edit();
        // Removes cookies whose expiry time is already past from both the map and the prefs; the
        // key list is rewritten only when something was removed.
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            entry = it.next();
            Cookie cookie = entry.getValue();
            String key = entry.getKey();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
                editor.remove("cookie_" + key);
                deleted = true;
            }
        }

        if (deleted) {
            editor.putString("names", TextUtils.join(",", cookies.keySet()));
        }

        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        for (String name : this.cookies.keySet()) {
            editor.remove("cookie_" + name);
        }
        editor.remove("names");

        this.cookies.clear();

        editor.commit();
    }

    /**
     * Each pair of hex digits becomes one byte, so "4A" gives 0x4A, and upper or lower case both
     * parse. A failed read yields null.
     */
    private static Cookie decodeCookie(String encodedCookie) {
        int len = encodedCookie.length();

        byte[] bytes = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            bytes[i / 2] = (byte)((Character.digit(encodedCookie.charAt(i), 16) << 4)
                    + Character.digit(encodedCookie.charAt(i + 1), 16));
        }

        ByteArrayInputStream is = new ByteArrayInputStream(bytes);

        SerializableCookie result = null;
        Cookie cookie = null;
        try {
            ObjectInputStream inputStream = new ObjectInputStream(is);

            result = (SerializableCookie)inputStream.readObject();

            cookie = result.getCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cookie;
    }

}
