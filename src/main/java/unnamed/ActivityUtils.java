/*
 * Looks up the Activity behind a context and tells whether that Activity can still be used for UI
 * work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** The activity behind a context, and whether an activity can still show things. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity findActivity(Context context) {
        // Activity is checked before unwrapping because an Activity is a ContextWrapper too; the
        // result is null when the chain ends in a non-wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityAvailable(Activity activity) {
        // A null Activity counts as unusable, as does one that is finishing or destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isUsable(Activity activity) {
        return isActivityAvailable(activity);
    }
}
