// Stand-in for the Tinker hot-fix SDK (no registry serves it): decides whether a received patch
// may be applied.
package com.tencent.tinker.lib.listener;

public interface PatchListener {
}
