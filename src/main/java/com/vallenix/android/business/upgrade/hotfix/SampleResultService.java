/*
 * Handles Tinker's patch result. On success it stores the patch URL, kills the patch service
 * process, deletes the raw patch file and, when the new patch needs a restart, kills the app
 * process. The kill happens after one second if no activity is current or the current one is
 * paused; otherwise it waits for a screen-off or in-background broadcast through
 * BackgroundRestarter. The result is also passed to a PatchResultTask posted on the main thread.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.business.common.RemoteConfig;
import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.common.activity.FbActivity;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

import java.io.File;

import unnamed.PatchResultTask;
import unnamed.PrefsCache;
import unnamed.ProcessKiller;

public class SampleResultService extends DefaultTinkerResultService {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onPatchResult(PatchResult patchResult) {
        // The pref is written before the null check, but its own condition keeps a null result
        // from reaching it; without a config or URL an empty string is stored.
        if (patchResult != null && patchResult.isSuccess) {
            RemoteConfig.TinkerPatchConfig patchConfig = FBTinkerManager.patchConfig;
            String patchUrl = patchConfig != null ? patchConfig.getPatchUrl() : null;
            PrefsCache.write("business.upgrade.pref", "key.patch.version", patchUrl == null ? "" : patchUrl);
        }

        if (patchResult == null) {
            TinkerLog.e("Tinker.SampleResultService", "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i("Tinker.SampleResultService", "SampleResultService receive result: %s", patchResult.toString());

        // Stops the separate process that applied the patch, now that its result is in.
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        new Handler(Looper.getMainLooper()).post(new PatchResultTask(patchResult, 3));

        //on success, delete the raw patch file and restart when possible
        if (patchResult.isSuccess) {
            deleteRawPatchFile(new File(patchResult.rawPatchFilePath));

            // False means the patched version is already the one loaded, so no restart is
            // scheduled.
            if (checkIfNeedKill(patchResult)) {
                FbActivity activity = BaseRuntime.getRuntime().currentActivity;
                // No current activity or a paused one counts as background, where a kill is not
                // seen by the user.
                if (activity == null || activity.paused) {
                    TinkerLog.i("Tinker.SampleResultService", "it is in background, just restart process");
                    ShareTinkerLog.i("Tinker.SampleResultService", "app is background now, i can kill quietly");
                    // The kill runs on the UI thread after 1000 ms.
                    ThreadUtils.runOnUiThreadDelayed(new ProcessKiller(), 1000L);
                } else {
                    TinkerLog.i("Tinker.SampleResultService", "tinker wait screen to restart process");
                    // In the foreground the kill is deferred until the screen turns off or the app
                    // goes to background, through a one-shot receiver.
                    new BackgroundRestarter.ScreenReceiverRegistrar(getApplicationContext(), new BackgroundRestarter.ScreenReceiverRegistrar.OnRestartListener() {
                        @Override
                        public void onRestart() {
                            ShareTinkerLog.i("Tinker.SampleResultService", "app is background now, i can kill quietly");
                            ThreadUtils.runOnUiThreadDelayed(new ProcessKiller(), 1000L);
                        }
                    });
                }
            } else {
                TinkerLog.i("Tinker.SampleResultService", "I have already install the newly patch version!");
            }
        }
    }
}
