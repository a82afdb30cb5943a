/*
 * Drives the app bar along a ValueAnimator of top positions: each frame turns the target top into
 * the offset still needed and feeds it through AppBarScrollHelper.scrollBehaviorBy with the shared
 * consumed array.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.vallenix.android.ui.secondfloor.SecondFloorAppbarLayoutBehavior;

/**
 * Moves the app bar to each animated top through the behavior's nested scroll calls, so the bar
 * and the content below it stay in step.
 */
public final class AppBarScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startTop;
    public final CoordinatorLayout coordinatorLayout;
    public final SecondFloorAppbarLayoutBehavior behavior;
    public final AppBarLayout appBarLayout;
    public final int[] consumed;

    public AppBarScrollUpdateListener(int startTop, CoordinatorLayout coordinatorLayout,
                                      SecondFloorAppbarLayoutBehavior behavior, AppBarLayout appBarLayout,
                                      int[] consumed) {
        this.startTop = startTop;
        this.coordinatorLayout = coordinatorLayout;
        this.behavior = behavior;
        this.appBarLayout = appBarLayout;
        this.consumed = consumed;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is an absolute top, so the step is measured from where the bar is
        // now: with the bar at 100 and the frame at 120 it scrolls by 20, and any part a frame
        // left unapplied is included in the next one.
        int top = (Integer) animation.getAnimatedValue();
        AppBarScrollHelper.scrollBehaviorBy(top - appBarLayout.getTop(), coordinatorLayout, behavior,
                appBarLayout, consumed);
    }
}
