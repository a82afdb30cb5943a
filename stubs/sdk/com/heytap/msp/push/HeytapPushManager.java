// Stand-in for the OPPO/HeyTap push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
// The device reports no push support.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
