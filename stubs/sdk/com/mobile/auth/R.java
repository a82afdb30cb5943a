// Stand-in for the carrier one-click login SDK (com.mobile.auth, no registry serves it). Its resource
// ids, which are the app's own.
package com.mobile.auth;

public final class R {
    public static final class string {
        public static final int app_name = com.wuniuedu.android.math.R.string.app_name;
    }
}
