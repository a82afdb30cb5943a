// Stand-in for the Tinker hot-fix SDK (no registry serves it): receives patching events.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
