/*
 * Calls ViewGroup.suppressLayout directly on API 29 and above. On older versions it tries the same
 * call only until a NoSuchMethodError shows the method is missing, and after that a shared static
 * flag turns later calls into no-ops.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public final class ViewGroupSuppressor {
    public static boolean sSuppressLayoutAvailable = true;
    public static Method sSuppressLayoutMethod;
    public static boolean sSuppressLayoutReflectionChecked;

    public static void suppressLayout(@NonNull ViewGroup viewGroup, boolean z) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(z);
        } else if (sSuppressLayoutAvailable) {
            try {
                viewGroup.suppressLayout(z);
            } catch (NoSuchMethodError e) {
                // The flag is static, so one failure disables the call for every ViewGroup
                // afterward.
                sSuppressLayoutAvailable = false;
            }
        }
    }
}
