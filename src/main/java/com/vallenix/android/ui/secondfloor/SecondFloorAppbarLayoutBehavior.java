/*
 * Coordinator behavior for an app bar whose first child holds a second floor with a top and a
 * bottom view, letting the bar be pulled below its resting position and settling it on release.
 * Every callback first resolves those views through findSecondFloorViews. Touch callbacks record
 * whether a drag happened, and onNestedScrollAccepted records whether scrolling comes from another
 * view. onNestedScroll uses that record to damp or block the pull, and a release after dragging
 * animates the bar through AppBarScrollHelper with an action chosen by FloorStateChecker.
 */
package com.vallenix.android.ui.secondfloor;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import unnamed.AppBarScrollHelper;
import unnamed.BehaviorAction;
import unnamed.SecondFloorShownAction;

/**
 * Custom behavior for the second floor app bar layout
 * references could be find in:
 * {@link AppBarLayout.Behavior}
 */
public class SecondFloorAppbarLayoutBehavior extends AppBarLayout.Behavior {

    public final FloorStateChecker floorChecker = new FloorStateChecker();
    /**
     * Resolved lazily by findSecondFloorViews and then cached for the life of this behavior.
     */
    public ViewGroup secondFloor;
    public View topView;
    public View bottomView;
    // whether is in a drag state
    public boolean dragged = false;
    // set when the nested scroll target differs from the app bar
    public boolean nestedScroll = false;


    public SecondFloorAppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        findSecondFloorViews(child);
        updateFloorState(child, type);
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // A non-touch scroll from a target with a negative leftover delta is ignored before any
        // view lookup, so super never sees it.
        if (target != null && type != ViewCompat.TYPE_TOUCH && dyUnconsumed < 0) {
            return;
        }
        findSecondFloorViews(child);
        int top = child.getTop();
        requireFloorChecker();
        // Once the top is 0 or more, negative leftover deltas are ignored as well. So whenever the
        // top is positive further down, the delta is not negative.
        if (top >= 0 && dyUnconsumed < 0){
            return;
        }
        int currentTop = child.getTop();
        requireFloorChecker();
        int scrollDy = dyUnconsumed;
        // While the bar sits below its resting top, touch deltas are halved with integer division,
        // so 21 becomes 10. A non-touch delta from another nested view is halved too, or set to 0
        // once the second floor is shown. Any other non-touch delta passes unchanged.
        if (currentTop > 0) {
            if (type == ViewCompat.TYPE_TOUCH) {
                scrollDy = dyUnconsumed / 2;
            } else {
                if (nestedScroll) {
                    if (floorChecker.isSecondFloorShown(child, secondFloor, bottomView)) {
                        scrollDy = 0;
                    } else {
                        scrollDy = dyUnconsumed / 2;
                    }
                }
            }
        }
        int latestTop = child.getTop();
        requireFloorChecker();
        // While the top is above 0, the delta handed to super is capped at the current top. For
        // example, scrollDy 15 with top 40 stays 15.
        int consume = latestTop > 0 ? Math.min(scrollDy, latestTop) : scrollDy;
        updateFloorState(child, type);
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, consume, type, consumed);
        // Reports the part not handed to super as consumed. Leftover 30 with consume 15 adds 15.
        consumed[1] += dyUnconsumed - consume;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, View target, int type) {
        findSecondFloorViews(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    public final void findSecondFloorViews(AppBarLayout child) {
        // Lookup runs only while any of the three views is unresolved. After that, the cached
        // views are reused even if the hierarchy changes.
        if (secondFloor == null || topView == null || bottomView == null) {
            // The app bar's first child must be a ViewGroup with at least two children, otherwise
            // IllegalStateException. Its first two children become the top and bottom views.
            if (child.getChildCount() < 1 || !(child.getChildAt(0) instanceof ViewGroup)) {
                throw new IllegalStateException("SecondFloor AppbarLayout must have a second floor view");
            }
            secondFloor = (ViewGroup) child.getChildAt(0);
            if (secondFloor.getChildCount() < 2) {
                throw new IllegalStateException("SecondFloor must have tow children");
            }
            topView = secondFloor.getChildAt(0);
            bottomView = secondFloor.getChildAt(1);
        }
    }

    public final void updateFloorState(@NonNull AppBarLayout child, int type) {
        int top = child.getTop();
        requireFloorChecker();
        if (top >= 0 && type == ViewCompat.TYPE_TOUCH) {
            floorChecker.isSecondFloorShown(child, secondFloor, bottomView);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        findSecondFloorViews((AppBarLayout) child);
        // Any intercepted move marks a drag. A down clears the nested-scroll flag, which
        // onNestedScrollAccepted sets again for the new gesture.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            dragged = true;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            nestedScroll = false;
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            updateFloorState((AppBarLayout) child, ViewCompat.TYPE_TOUCH);
            // prevent to move appbarLayout
            if (child.getTag() instanceof ValueAnimator) {
                ((ValueAnimator) child.getTag()).pause();
                child.setTag(null);
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public final void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
        // True when scrolling comes from a descendant such as a list rather than the app bar
        // itself. onNestedScroll reads it only for non-touch deltas.
        nestedScroll = (child != target);
    }

    @Override
    public final boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        findSecondFloorViews((AppBarLayout) child);
        dragged |= ev.getAction() == MotionEvent.ACTION_MOVE;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            updateFloorState((AppBarLayout) child, ViewCompat.TYPE_TOUCH);
        }
        // Once the bar has moved up by at least the top view's height, moves are consumed here
        // without reaching super.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && child.getTop() <= -topView.getHeight()) {
            return true;
        }
        // A release after any drag is always consumed. If the bar is below its resting top, a
        // collapse animation runs, ending with SecondFloorShownAction when the floor counts as
        // shown and with a BehaviorAction otherwise. Moves at or below the resting top return
        // false.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && dragged) {
            int top = child.getTop();
            requireFloorChecker();
            if (top > 0) {
                if (floorChecker.isSecondFloorShown((AppBarLayout) child, secondFloor, bottomView)) {
                    AppBarScrollHelper.animateCollapse(this, (AppBarLayout) child, new SecondFloorShownAction(this));
                } else {
                    requireFloorChecker();
                    AppBarScrollHelper.animateCollapse(this, (AppBarLayout) child, new BehaviorAction(this, 1));
                }
            }
            return true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && child.getTop() >= 0) {
            return false;
        } else {
            return super.onTouchEvent(parent, child, ev);
        }
    }

    public final void requireFloorChecker() {
        Objects.requireNonNull(floorChecker);
    }
}
