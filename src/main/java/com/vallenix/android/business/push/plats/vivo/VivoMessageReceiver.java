/*
 * Handles two callbacks from the vivo push client under platform code 5. A clicked notification is
 * logged as a push-clicked event, described as a string map of brand, platform, token, message id,
 * type, title, content and url. A received registration id is reported and then registered as this
 * platform's token.
 */
package com.vallenix.android.business.push.plats.vivo;

import android.content.Context;
import android.os.Build;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.HashMap;

import unnamed.ObjectsUtil;
import unnamed.PushManager;
import unnamed.PushReporter;
import unnamed.PushRouter;
import unnamed.LogManager;

public class VivoMessageReceiver extends OpenClientPushMessageReceiver {
    @Override // com.vivo.push.sdk.OpenClientPushMessageReceiver
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage uPSNotificationMessage) {
        // The url comes from the message params and is null when there are none.
        String str = ObjectsUtil.isEmpty(uPSNotificationMessage.getParams()) ? null : uPSNotificationMessage.getParams().get("url");
        String platToken = PushManager.getInstance().platToken;
        // The numeric message id is turned into a string so that every value in the map is a
        // string.
        String valueOf = String.valueOf(uPSNotificationMessage.getMsgId());
        String title = uPSNotificationMessage.getTitle();
        String content = uPSNotificationMessage.getContent();
        HashMap hashMap = new HashMap();
        hashMap.put("push_device_brand", Build.BRAND);
        hashMap.put("push_plat", String.valueOf(5));
        hashMap.put("push_plat_token", platToken);
        hashMap.put("push_message_id", valueOf);
        // Type 0 is recorded for every click that reaches this method.
        hashMap.put("push_type", String.valueOf(0));
        hashMap.put("push_title", title);
        hashMap.put("push_content", content);
        hashMap.put("push_uri", str);
        LogManager.getInstance().log("push", "push clicked", hashMap);
    }

    @Override // com.vivo.push.sdk.OpenClientPushMessageReceiver
    public void onReceiveRegId(Context context, String str) {
        PushReporter.reportRegId(5, str);
        PushRouter.getInstance().registerToken(context, 5, str);
    }
}
