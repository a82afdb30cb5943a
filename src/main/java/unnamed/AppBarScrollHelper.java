/*
 * Moves an AppBarLayout through a custom CoordinatorLayout behavior without real touch scrolling.
 * scrollBehaviorBy turns a signed pixel delta into a single synthetic nested pre-scroll or nested
 * scroll call. animateCollapse runs a ValueAnimator from the bar's current top to zero and hands
 * the updates and the end to two listener objects that share one two-element int array. The
 * running animator lives in the AppBarLayout's tag, so a new collapse first pauses the previous
 * one.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.ui.secondfloor.SecondFloorAppbarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarScrollHelper {
    public static void scrollBehaviorBy(int i, CoordinatorLayout coordinatorLayout, SecondFloorAppbarLayoutBehavior secondFloorAppbarLayoutBehavior, AppBarLayout appBarLayout, int[] iArr) {
        if (i == 0) {
            return;
        }
        // The delta is negated before it is passed on. For example, i = -30 becomes dy 30 for
        // onNestedPreScroll, while i = 30 goes to onNestedScroll as dyUnconsumed -30. The final 1
        // is the nested scroll type, ViewCompat.TYPE_NON_TOUCH.
        if (i < 0) {
            secondFloorAppbarLayoutBehavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, -i, iArr, 1);
        } else {
            secondFloorAppbarLayoutBehavior.onNestedScroll(coordinatorLayout, appBarLayout, null, 0, 0, 0, -i, 1, iArr);
        }
    }

    public static void animateCollapse(final SecondFloorAppbarLayoutBehavior secondFloorAppbarLayoutBehavior, @NonNull final AppBarLayout appBarLayout, final Runnable runnable) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) appBarLayout.getParent();
        // The tag doubles as the slot for the running animator. A previous animator is paused
        // rather than cancelled, and the tag is cleared before the new one is stored.
        if (appBarLayout.getTag() instanceof ValueAnimator) {
            ((ValueAnimator) appBarLayout.getTag()).pause();
            appBarLayout.setTag(null);
        }
        // With top = -2400 the duration is 800 ms. With -900 it rises to the 500 ms floor, and
        // with -4500 it falls to the 1000 ms ceiling.
        int top = appBarLayout.getTop() - 0;
        // The same array instance goes to both listeners, so whatever one writes into it the other
        // sees.
        final int[] iArr = new int[2];
        // Duration grows with the distance, clamped to 500..1000 ms
        final int max = Math.max(Math.min(1000, Math.abs(top) / 3), 500);
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(appBarLayout.getTop(), 0);
        valueAnimatorOfInt.setDuration(max);
        appBarLayout.setTag(valueAnimatorOfInt);
        valueAnimatorOfInt.addUpdateListener(new AppBarScrollUpdateListener(top, coordinatorLayout, secondFloorAppbarLayoutBehavior, appBarLayout, iArr));
        valueAnimatorOfInt.addListener(new AppBarScrollEndListener(appBarLayout, secondFloorAppbarLayoutBehavior, coordinatorLayout, iArr, runnable));
        valueAnimatorOfInt.start();
    }
}
