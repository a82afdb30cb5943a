/*
 * Finds the Activity behind a context by unwrapping ContextWrapper layers one at a time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** The Activity behind a context, or null. */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static Activity getActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is checked before unwrapping; an
        // application or other non-wrapper context ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
