// Stand-in for the Tinker hot-fix SDK (no registry serves it): its log, written to logcat.
package com.tencent.tinker.lib.util;

import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class TinkerLog {
    public static void i(String tag, String format, Object... args) {
        ShareTinkerLog.i(tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        ShareTinkerLog.e(tag, format, args);
    }
}
