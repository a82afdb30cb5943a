/*
 * Sets system bar appearance flags, with mask 24 limiting which bits change.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void applySystemBarsAppearance(WindowInsetsController controller, int params) {
        controller.setSystemBarsAppearance(params, 24);
    }
}
