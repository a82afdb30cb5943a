// Stand-in for the Tinker hot-fix SDK (no registry serves it): holds the cached process name.
package com.tencent.tinker.loader.shareutil;

public class ShareTinkerInternals {
    private static String processName;
}
