/*
 * Builds a login-action intent, lets a shared callback fill it, and sends it over the local
 * broadcaster of the app-wide context.
 */
package com.vallenix.android.wuniu.common.util;

import android.content.Intent;

import com.vallenix.android.common.AppContextHolder;

import kotlin.jvm.functions.Function1;

import unnamed.LocalBroadcast;
import unnamed.StringHelper;

public final class LoginBroadcastSender {

    public static void sendLoginBroadcast() {
        Function1<Intent, ?> extra = BroadcastUtilsSendCallback.INSTANCE;
        if (!StringHelper.isBlank("action.account.login")) {
            Intent intent = new Intent("action.account.login");
            // The callback must run before sending so its changes reach receivers.
            extra.invoke(intent);
            LocalBroadcast.getInstance(AppContextHolder.getInstance().context).sendBroadcast(intent);
        }
    }
}
