/*
 * Receives push callbacks from the HMS push service under platform code 3. Each arriving message
 * is rebroadcast inside the app as a local push-arrived intent. It is then reported with its id
 * and with the title, description and url read from its JSON data. New tokens are saved, and token
 * failures are reported as errors.
 */
package com.vallenix.android.business.push.plats.huawei;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.BaseRuntime;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.HmsTokenSaver;
import unnamed.JsonUtils;
import unnamed.LocalBroadcast;
import unnamed.ObjectsUtil;
import unnamed.PushManager;
import unnamed.PushReporter;
import unnamed.TypeUtils;

public class HuaweiMessageReceiver extends HmsMessageService {
    @Override // com.huawei.hms.push.HmsMessageService
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Intent intent = new Intent();
        intent.setAction("com.vallenix.action.push.arrived");
        // The extras tag the broadcast with platform 3 and push type 1, and they carry the
        // RemoteMessage itself so local receivers can read it.
        intent.putExtra("push.plat", 3);
        intent.putExtra("push.type", 1);
        intent.putExtra("push.message", remoteMessage);
        BaseRuntime.getRuntime();
        LocalBroadcast.getInstance(BaseRuntime.getRuntime().application).sendBroadcast(intent);
        // Two String type arguments build the Map<String, String> type that the JSON data is read
        // into.
        Type[] types = {String.class, String.class};
        Moshi moshi = JsonUtils.moshi;
        // The data is parsed as JSON into a string-to-string map. Title, description and url are
        // read only when the map has entries; each is null otherwise.
        Map<String, String> map = (Map) JsonUtils.fromJson(remoteMessage.getData(), TypeUtils.newParameterizedType(Map.class, types));
        String str = ObjectsUtil.isEmpty(map) ? null : map.get("url");
        String messageId = remoteMessage.getMessageId();
        // The arguments are platform 3, the current platform token, the message id and push type
        // 1, followed by title, description and url, any of which may be null.
        PushReporter.reportArrived(3, PushManager.getInstance().platToken, messageId, 1, ObjectsUtil.isEmpty(map) ? null : map.get("title"), ObjectsUtil.isEmpty(map) ? null : map.get("description"), str);
    }

    @Override // com.huawei.hms.push.HmsMessageService
    public void onNewToken(String token) {
        super.onNewToken(token);
        HmsTokenSaver.saveToken(getApplication(), token);
    }

    @Override // com.huawei.hms.push.HmsMessageService
    public void onTokenError(Exception exception) {
        super.onTokenError(exception);
        // Only an ApiException carries a status code, so any other exception is reported with a
        // null message and a code of -1.
        if (exception instanceof ApiException) {
            PushReporter.reportError(3, exception.getMessage(), ((ApiException) exception).getStatusCode());
        } else {
            PushReporter.reportError(3, null, -1L);
        }
    }

    @Override // com.huawei.hms.push.HmsMessageService
    public void onNewToken(String token, Bundle bundle) {
        super.onNewToken(token, bundle);
        HmsTokenSaver.saveToken(getApplication(), token);
    }
}
