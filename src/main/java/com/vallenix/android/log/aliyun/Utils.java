/*
 * Static helper that asks the system connectivity service whether the active network is connected.
 */
package com.vallenix.android.log.aliyun;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class Utils {
    private Utils() {
    }

    /** True when the device has a connected network. */
    static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline rather than as an error.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
