// Stand-in for the Tinker hot-fix SDK (no registry serves it): no separate patch process runs
// here, so there is nothing to kill.
package com.tencent.tinker.lib.util;

import android.content.Context;

public class TinkerServiceInternals {
    public static void killTinkerPatchServiceProcess(Context context) {
    }
}
