/*
 * Looks up the platform PowerManager service from the given context and returns it typed as
 * Object.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class PowerManagers {
    public static Object getPowerManager(Context context) {
        return context.getSystemService(PowerManager.class);
    }
}
