// Stand-in for the QQ open SDK (no registry serves it): the application context that
// Tencent.getInstance keeps for the SDK's helpers; null before the first instance.
package unnamed;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
