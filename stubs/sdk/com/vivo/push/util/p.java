// Stand-in for the vivo push SDK (no registry serves it): its log call, written to logcat.
package com.vivo.push.util;

import android.util.Log;

public class p {
    public static void a(String tag, String message) {
        Log.i(tag, message);
    }
}
