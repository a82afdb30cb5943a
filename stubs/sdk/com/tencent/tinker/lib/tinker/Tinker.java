// Stand-in for the Tinker hot-fix SDK (no registry serves it): the per-process Tinker state.
// No patch is ever loaded here, so isTinkerLoaded() is false and rollback has nothing to undo.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class Tinker {
    private static Tinker instance;

    final Context context;
    LoadReporter loadReporter;
    PatchReporter patchReporter;
    PatchListener patchListener;
    boolean installed;

    Tinker(Context context) {
        this.context = context;
    }

    public static synchronized Tinker with(Context context) {
        if (instance == null) {
            instance = new Tinker(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public boolean isTinkerInstalled() {
        return installed;
    }

    public boolean isTinkerLoaded() {
        return false;
    }

    public void rollbackPatch() {
        ShareTinkerLog.i("Tinker.Tinker", "rollbackPatch: no patch is loaded");
    }
}
