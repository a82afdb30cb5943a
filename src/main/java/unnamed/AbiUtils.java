package unnamed;

import android.os.Process;

/** The device's ABI, for the upgrade package that fits it. */
public final class AbiUtils {
    private AbiUtils() {
    }

    /** True when this process runs 64-bit code. */
    public static boolean is64Bit() {
        return Process.is64Bit();
    }
}
