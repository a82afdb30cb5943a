/*
 * Runnable that assigns transition names to paired views. For each index below count, it applies
 * the from-name to the from-view and the to-name to the to-view through ol0.i.v.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class TransitionNameApplier implements Runnable {

    public final int count;
    public final ArrayList<View> fromViews;
    public final ArrayList<String> fromNames;
    public final ArrayList<View> toViews;
    public final ArrayList<String> toNames;

    public TransitionNameApplier(
            final int count,
            final ArrayList<View> fromViews,
            final ArrayList<String> fromNames,
            final ArrayList<View> toViews,
            final ArrayList<String> toNames) {
        this.count = count;
        this.fromViews = fromViews;
        this.fromNames = fromNames;
        this.toViews = toViews;
        this.toNames = toNames;
    }

    @Override
    public final void run() {
        // All four lists need at least count entries, or get throws IndexOutOfBoundsException; a
        // count of 0 does nothing.
        for (int i = 0; i < count; i++) {
            View fromView = fromViews.get(i);
            String fromName = fromNames.get(i);
            ol0.i.v(fromView, fromName);
            View toView = toViews.get(i);
            String toName = toNames.get(i);
            ol0.i.v(toView, toName);
        }
    }
}
