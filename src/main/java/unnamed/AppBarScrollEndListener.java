package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.vallenix.android.ui.secondfloor.SecondFloorAppbarLayoutBehavior;

/**
 * End of an app bar settle animation: forgets the animator kept in the bar's tag and runs the
 * action that was waiting for the bar to settle.
 */
public final class AppBarScrollEndListener extends AnimatorListenerAdapter {
    public final AppBarLayout appBarLayout;
    public final SecondFloorAppbarLayoutBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final int[] consumed;
    public final Runnable action;

    public AppBarScrollEndListener(AppBarLayout appBarLayout, SecondFloorAppbarLayoutBehavior behavior,
                                   CoordinatorLayout coordinatorLayout, int[] consumed, Runnable action) {
        this.appBarLayout = appBarLayout;
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.consumed = consumed;
        this.action = action;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (appBarLayout.getTag() == animation) {
            appBarLayout.setTag(null);
        }
        if (action != null) {
            action.run();
        }
    }
}
