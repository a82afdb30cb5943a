/*
 * Runs when the process restarts after the screen turns off. It clears the stored patch version in
 * the upgrade preferences and logs an onPatchRollback event under a tinker marker. The marker's
 * map holds the value read back from that key after clearing it. A PatchRollbackTask for the held
 * Tinker instance is then posted to the UI thread with a one-second delay.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.business.upgrade.hotfix.BackgroundRestarter.ScreenReceiverRegistrar;
import com.vallenix.android.business.upgrade.hotfix.FBTinkerManager;
import com.vallenix.android.log.logback.ExternalMarker;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

import java.util.HashMap;

public final class TinkerRollbackListener implements ScreenReceiverRegistrar.OnRestartListener {
    public final FBTinkerManager tinkerManager;
    public final Tinker tinker;

    public TinkerRollbackListener(Tinker tinker) {
        // The shared manager instance is captured when the listener is built, not when it
        // restarts.
        this.tinkerManager = FBTinkerManager.instance;
        this.tinker = tinker;
    }

    @Override
    public void onRestart() {
        ShareTinkerLog.i("Tinker.FBTinkerManager", "tinker restart process after screen off");
        Tinker tinker = this.tinker;
        PrefsCache.write("business.upgrade.pref", "key.patch.version", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tinker_patch_path", PrefsCache.get("business.upgrade.pref", "key.patch.version", ""));
        AppLogger.logger.info(ExternalMarker.create("tinker", hashMap), "onPatchRollback");
        // The delay is in milliseconds, so the rollback task runs on the UI thread about one
        // second after the restart hook.
        ThreadUtils.runOnUiThreadDelayed(new PatchRollbackTask(tinker), 1000);
    }
}
