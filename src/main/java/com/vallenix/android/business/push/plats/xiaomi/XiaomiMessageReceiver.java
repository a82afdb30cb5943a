/*
 * Handles Xiaomi push callbacks under platform code 2. A successful register command yields the
 * registration id, which is reported and registered as the platform token, while a failed one is
 * reported as an error. Notification and pass-through messages both go through onMessageArrived.
 * It rebroadcasts each one inside the app as a local push-arrived intent and reports its arrival
 * with the title, description and url from the message extras.
 */
package com.vallenix.android.business.push.plats.xiaomi;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.common.BaseRuntime;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import unnamed.LocalBroadcast;
import unnamed.ObjectsUtil;
import unnamed.PushManager;
import unnamed.PushReporter;
import unnamed.PushRouter;
import unnamed.StringUtils;

public class XiaomiMessageReceiver extends PushMessageReceiver {
    @Override // com.xiaomi.mipush.sdk.PushMessageReceiver
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        // Results of any command other than register are ignored here.
        if ("register".equals(miPushCommandMessage.getCommand())) {
            List<String> commandArguments = miPushCommandMessage.getCommandArguments();
            // Success needs both result code 0 and at least one argument, and the first argument
            // is taken as the registration id.
            if (miPushCommandMessage.getResultCode() == 0 && StringUtils.isNotEmpty(commandArguments)) {
                String str = commandArguments.get(0);
                PushReporter.reportRegId(2, str);
                PushRouter.getInstance().registerToken(context, 2, str);
                // Returning here keeps a successful registration from also being reported as an
                // error.
                return;
            }
            PushReporter.reportError(2, miPushCommandMessage.getReason(), miPushCommandMessage.getResultCode());
        }
    }

    /**
     * The type code i is 0 for notification messages and 1 for pass-through messages, as passed by
     * the two callbacks below, and it goes into both the broadcast and the arrival report.
     */
    public void onMessageArrived(int i, MiPushMessage miPushMessage) {
        Intent intent = new Intent();
        intent.setAction("com.vallenix.action.push.arrived");
        intent.putExtra("push.plat", 2);
        intent.putExtra("push.type", i);
        intent.putExtra("push.message", miPushMessage);
        BaseRuntime.getRuntime();
        LocalBroadcast.getInstance(BaseRuntime.getRuntime().application).sendBroadcast(intent);
        // Each of title, description and url is null when the extras map is empty.
        String str = ObjectsUtil.isEmpty(miPushMessage.getExtra()) ? null : miPushMessage.getExtra().get("title");
        String str2 = ObjectsUtil.isEmpty(miPushMessage.getExtra()) ? null : miPushMessage.getExtra().get("description");
        String str3 = ObjectsUtil.isEmpty(miPushMessage.getExtra()) ? null : miPushMessage.getExtra().get("url");
        PushReporter.reportArrived(2, PushManager.getInstance().platToken, miPushMessage.getMessageId(), i, str, str2, str3);
    }

    @Override // com.xiaomi.mipush.sdk.PushMessageReceiver
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        onMessageArrived(0, miPushMessage);
    }

    @Override // com.xiaomi.mipush.sdk.PushMessageReceiver
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        onMessageArrived(1, miPushMessage);
    }
}
