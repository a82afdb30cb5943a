// Stand-in for the Tinker hot-fix SDK (no registry serves it): receives patch-load events.
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
