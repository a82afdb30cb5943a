/*
 * Finds the Activity behind a view by peeling context wrappers off its context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The activity a view's context belongs to, or null. */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps layer by layer until an Activity appears. A context that is not a ContextWrapper
        // ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
