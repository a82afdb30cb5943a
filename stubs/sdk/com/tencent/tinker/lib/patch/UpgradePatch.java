// Stand-in for the Tinker hot-fix SDK (no registry serves it): the upgrade patch processor.
package com.tencent.tinker.lib.patch;

public class UpgradePatch extends AbstractPatch {
}
