package com.vallenix.android.log.aliyun;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class Utils {

    static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
