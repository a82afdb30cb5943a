// Stand-in for the Tinker hot-fix SDK (no registry serves it): install() records the app's
// reporters; receiving a patch is a plain stand-in that applies nothing.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class TinkerInstaller {
    public static Tinker install(ApplicationLike applicationLike, LoadReporter loadReporter,
                                 PatchReporter patchReporter, PatchListener listener,
                                 Class<? extends AbstractResultService> resultServiceClass,
                                 AbstractPatch upgradePatchProcessor) {
        Tinker tinker = Tinker.with(applicationLike.getApplication());
        tinker.loadReporter = loadReporter;
        tinker.patchReporter = patchReporter;
        tinker.patchListener = listener;
        tinker.installed = true;
        return tinker;
    }

    /**
     * Unlike Tinker, which hands the patch to the installed patch listener to be applied, this
     * stub only logs a warning.
     */
    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        ShareTinkerLog.w("Tinker.TinkerInstaller", "patch %s not applied: hot-fix is not available here", patchLocation);
    }
}
