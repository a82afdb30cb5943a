// Stand-in for the Xiaomi push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
