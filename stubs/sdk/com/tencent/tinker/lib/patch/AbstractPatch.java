// Stand-in for the Tinker hot-fix SDK (no registry serves it): a patch processor.
package com.tencent.tinker.lib.patch;

public abstract class AbstractPatch {
}
