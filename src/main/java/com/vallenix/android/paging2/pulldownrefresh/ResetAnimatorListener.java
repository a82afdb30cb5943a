/*
 * Handles the end of the animation that returns the pull-down layout to rest. At the end, it
 * shifts the content and header translations back by offset, passes offset to moveContent and
 * hides the header view. It then clears animating and calls the PullDownListener's onPullStart, so
 * the header is prepared for the next pull.
 */
package com.vallenix.android.paging2.pulldownrefresh;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResetAnimatorListener implements Animator.AnimatorListener {
    public final PullDownRefreshLayout layout;
    public final int offset;

    public ResetAnimatorListener(PullDownRefreshLayout layout, int offset) {
        this.layout = layout;
        this.offset = offset;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Cancellation only clears animating; the header stays visible and onPullStart is not
        // called.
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
        // Same shift as in ReleaseAnimatorListener: for example, a translationY of 80 with offset
        // 80 ends at 0 before moveContent(80) runs.
        view.setTranslationY(translationY - ((float) i));
        View view3 = pullDownRefreshLayout.headerView;
        Intrinsics.checkNotNull(view3);
        View view4 = pullDownRefreshLayout.headerView;
        Intrinsics.checkNotNull(view4);
        view3.setTranslationY(view4.getTranslationY() - ((float) i));
        pullDownRefreshLayout.moveContent(i);
        View view5 = pullDownRefreshLayout.headerView;
        Intrinsics.checkNotNull(view5);
        // The header is hidden only after the move, and refreshing is not touched here.
        view5.setVisibility(View.GONE);
        pullDownRefreshLayout.animating = false;
        if (pullDownRefreshLayout.listener != null) {
            PullDownRefreshLayout.PullDownListener pullDownListener = pullDownRefreshLayout.listener;
            Intrinsics.checkNotNull(pullDownListener);
            // For DefaultHeaderRefreshListener, this restores the pull prompt, the upright arrow
            // and the cleared ready flag while the header is hidden.
            pullDownListener.onPullStart();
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
