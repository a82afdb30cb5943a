/*
 * Handles the end of the animation that settles the pull-down layout into its refreshing position.
 * At the end, the translations of the content and header views are reduced by offset, and the same
 * offset is passed to moveContent. The layout is then marked refreshing, its pending state
 * listeners are notified and its PullDownListener's onReset runs. animating is true from the start
 * of the animation until it ends or is cancelled.
 */
package com.vallenix.android.paging2.pulldownrefresh;

import android.animation.Animator;
import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import unnamed.CollectionUtils;

public final class ReleaseAnimatorListener implements Animator.AnimatorListener {
    public final PullDownRefreshLayout layout;
    /**
     * Amount taken off both views' translationY and handed to moveContent when the animation ends.
     */
    public final int offset;

    public ReleaseAnimatorListener(PullDownRefreshLayout layout, int offset) {
        this.layout = layout;
        this.offset = offset;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // A cancelled release only clears animating: the translations stay as they are,
        // moveContent is not called and refreshing is unchanged.
        this.layout.animating = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        PullDownRefreshLayout pullDownRefreshLayout = this.layout;
        View view = pullDownRefreshLayout.contentView;
        Intrinsics.checkNotNull(view);
        View view2 = pullDownRefreshLayout.contentView;
        Intrinsics.checkNotNull(view2);
        float translationY = view2.getTranslationY();
        int i = this.offset;
        // Example: a content translationY of 150 with offset 150 becomes 0, and the header view is
        // lowered by the same 150, so both shift equally.
        view.setTranslationY(translationY - ((float) i));
        View view3 = pullDownRefreshLayout.headerView;
        Intrinsics.checkNotNull(view3);
        View view4 = pullDownRefreshLayout.headerView;
        Intrinsics.checkNotNull(view4);
        view3.setTranslationY(view4.getTranslationY() - ((float) i));
        pullDownRefreshLayout.moveContent(i);
        pullDownRefreshLayout.animating = false;
        // refreshing is set only here, after the move, so the state listeners and onReset see the
        // layout already in the refreshing state.
        pullDownRefreshLayout.refreshing = true;
        // The pending listeners are iterated only when CollectionUtils.isEmpty reports the list as
        // non-empty.
        if (!CollectionUtils.isEmpty(pullDownRefreshLayout.pendingViews)) {
            ArrayList<PullDownRefreshLayout.OnStateListener> arrayList = pullDownRefreshLayout.pendingViews;
            Intrinsics.checkNotNull(arrayList);
            for (PullDownRefreshLayout.OnStateListener onStateListener : arrayList) {
                onStateListener.onStateChanged();
            }
        }
        if (pullDownRefreshLayout.listener != null) {
            PullDownRefreshLayout.PullDownListener pullDownListener = pullDownRefreshLayout.listener;
            // With DefaultHeaderRefreshListener as the listener, this call does nothing and the
            // loading image from onRefresh stays shown.
            pullDownListener.onReset();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.layout.animating = true;
    }
}
