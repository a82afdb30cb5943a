/*
 * Receives the screen-off or in-background broadcast, logs it with the stored patch version under
 * a "tinker" marker, calls the restart listener and unregisters itself, so each registration
 * reacts to one broadcast at most.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallenix.android.business.upgrade.hotfix.BackgroundRestarter.ScreenReceiverRegistrar;
import com.vallenix.android.log.logback.ExternalMarker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.PrefsCache;

public final class RestartReceiver extends BroadcastReceiver {

    public final ScreenReceiverRegistrar.OnRestartListener listener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A null intent becomes "", which matches neither branch, yet the listener still runs and
        // the receiver is still unregistered.
        String action = intent == null ? "" : intent.getAction();

        ShareTinkerLog.i("Tinker.Utils", "ScreenReceiver action [%s] ", action);

        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Map<String, String> extra = new HashMap<>();
            // Reads the patch URL that SampleResultService saves after a successful patch,
            // defaulting to "".
            extra.put("tinker_patch_path", PrefsCache.get("business.upgrade.pref", "key.patch.version", ""));

            AppLogger.logger.info(ExternalMarker.create("tinker", extra), "RestartAppOnScreenOff");
        } else if ("act.app.in.background".equals(action)) {
            Map<String, String> extra = new HashMap<>();
            extra.put("tinker_patch_path", PrefsCache.get("business.upgrade.pref", "key.patch.version", ""));

            AppLogger.logger.info(ExternalMarker.create("tinker", extra), "RestartAppOnAppBackground");
        }
        // The listener runs for any received action, not only the two logged ones.
        if (listener != null) {
            listener.onRestart();
        }
        // Unregistering from the passed context ends this registration after its first broadcast.
        context.unregisterReceiver(this);
    }

    public RestartReceiver(ScreenReceiverRegistrar.OnRestartListener listener) {
        this.listener = listener;
    }
}
