/*
 * Reflects pull-down progress in the default header. PullDownRefreshLayout calls onPullStart,
 * onDrag and onRefresh, and each one rewrites the header's label, arrow and loading image through
 * header.binding. The header's ready flag is state shared between these calls: onPullStart clears
 * it, and onDrag reads it to decide whether the arrow should turn. The arrow turns to -180 degrees
 * when the drag crosses the threshold and back to 0 when the drag falls below it. onRefresh swaps
 * the arrow for a circle-cropped loading image loaded through Glide.
 */
package com.vallenix.android.paging2.pulldownrefresh;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.vallenix.android.paging.databinding.PullDownRefreshHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ArrowFlipListener;
import unnamed.ArrowResetListener;
import unnamed.Drawables;

/**
 * Drives the default header's arrow, label and loading image from the pull-down layout's
 * callbacks. Every step re-reads header.binding and ends in Intrinsics.throwUninitializedPropertyAccessException("binding") plus a throw when it
 * is null, so none of these callbacks may run before the header's binding is set.
 */
public final class DefaultHeaderRefreshListener implements PullDownRefreshLayout.PullDownListener {
    /**
     * The header whose binding, ready flag and headerHeight every callback reads or writes; it is
     * fixed at construction.
     */
    public final DefaultHeaderView headerView;

    public DefaultHeaderRefreshListener(DefaultHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override // com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout.PullDownListener
    public final void onPullStart() {
        // Prepares the header for a new pull: it shows the pull prompt, sets the arrow upright at
        // 0 degrees, clears ready and hides the loading image. With ready false, the next onDrag
        // at or above the threshold starts the flip animation.
        DefaultHeaderView header = this.headerView;
        PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding = header.binding;
        if (pullDownRefreshHeaderBinding != null) {
            pullDownRefreshHeaderBinding.text.setText("下拉刷新");
            PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding2 = header.binding;
            if (pullDownRefreshHeaderBinding2 != null) {
                pullDownRefreshHeaderBinding2.arrow.setRotation(0.0f);
                header.ready = false;
                PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding3 = header.binding;
                if (pullDownRefreshHeaderBinding3 != null) {
                    pullDownRefreshHeaderBinding3.loading.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Does nothing, so the label and loading image that onRefresh set stay on screen when
     * ReleaseAnimatorListener calls this at the end of the release animation.
     */
    @Override // com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout.PullDownListener
    public final void onReset() {
    }

    /**
     * dragOffset is compared against triggerOffset as the release threshold. Below it the label shows the pull prompt,
     * and at or above it the release prompt. Below, the arrow is animated only while ready is
     * true; at or above, only while ready is false. Any other drag event changes the text and
     * visibility but starts no animation.
     */
    @Override // com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout.PullDownListener
    public final void onDrag(int dragOffset, int triggerOffset) {
        DefaultHeaderView header = this.headerView;
        PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding = header.binding;
        if (pullDownRefreshHeaderBinding != null) {
            // Every drag event shows the arrow and hides the loading image before the threshold
            // test, which undoes what onRefresh set.
            pullDownRefreshHeaderBinding.arrow.setVisibility(View.VISIBLE);
            PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding2 = header.binding;
            if (pullDownRefreshHeaderBinding2 != null) {
                pullDownRefreshHeaderBinding2.loading.setVisibility(View.GONE);
                // headerHeight also serves as the arrow animation length in milliseconds; for
                // example, a headerHeight of 60 gives a 60 ms bounce.
                long j = (long) header.headerHeight;
                // Example: with triggerOffset 100, a drag of 99 takes this branch and a drag of
                // 100 takes the release branch below.
                if (dragOffset < triggerOffset) {
                    PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding3 = header.binding;
                    if (pullDownRefreshHeaderBinding3 != null) {
                        pullDownRefreshHeaderBinding3.text.setText("下拉刷新");
                        if (header.ready) {
                            PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding4 = header.binding;
                            if (pullDownRefreshHeaderBinding4 != null) {
                                pullDownRefreshHeaderBinding4.arrow.clearAnimation();
                                PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding5 = header.binding;
                                if (pullDownRefreshHeaderBinding5 != null) {
                                    // Turns the arrow from -180 back to 0 with a bounce. ready is
                                    // not changed in onDrag itself; ArrowResetListener is given
                                    // the header.
                                    ObjectAnimator duration = ObjectAnimator.ofFloat(pullDownRefreshHeaderBinding5.arrow, "rotation", -180.0f, 0.0f).setDuration(j);
                                    Intrinsics.checkNotNullExpressionValue(duration, "ofFloat(binding.arrow, \"…MATION_DURATION.toLong())");
                                    duration.setInterpolator(new BounceInterpolator());
                                    duration.addListener(new ArrowResetListener(header));
                                    duration.start();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Below the threshold with ready clear, nothing is animated and the arrow
                        // keeps its current rotation.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding6 = header.binding;
                if (pullDownRefreshHeaderBinding6 != null) {
                    pullDownRefreshHeaderBinding6.text.setText("松手刷新");
                    if (!header.ready) {
                        PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding7 = header.binding;
                        if (pullDownRefreshHeaderBinding7 != null) {
                            pullDownRefreshHeaderBinding7.arrow.clearAnimation();
                            PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding8 = header.binding;
                            if (pullDownRefreshHeaderBinding8 != null) {
                                // Flips the arrow from 0 to -180. onDrag never sets ready itself,
                                // so while ready stays false, every further drag event at or above
                                // the threshold clears and restarts this flip.
                                ObjectAnimator duration2 = ObjectAnimator.ofFloat(pullDownRefreshHeaderBinding8.arrow, "rotation", 0.0f, -180.0f).setDuration(j);
                                Intrinsics.checkNotNullExpressionValue(duration2, "ofFloat(binding.arrow, \"…MATION_DURATION.toLong())");
                                duration2.setInterpolator(new BounceInterpolator());
                                duration2.addListener(new ArrowFlipListener(header));
                                duration2.start();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout.PullDownListener
    public final void onRefresh() {
        DefaultHeaderView header = this.headerView;
        PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding = header.binding;
        if (pullDownRefreshHeaderBinding != null) {
            // Switches the header to its refreshing look: the arrow is gone, the loading image is
            // shown and the loading label is set. The next onDrag or onPullStart hides the loading
            // image again.
            pullDownRefreshHeaderBinding.arrow.setVisibility(View.GONE);
            PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding2 = header.binding;
            if (pullDownRefreshHeaderBinding2 != null) {
                pullDownRefreshHeaderBinding2.loading.setVisibility(View.VISIBLE);
                PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding3 = header.binding;
                if (pullDownRefreshHeaderBinding3 != null) {
                    pullDownRefreshHeaderBinding3.text.setText("正在加载");
                    // One CircleCrop instance serves both the static transform and, wrapped in
                    // GifDrawableTransformation, the animated GIF case. The loading image is
                    // therefore cropped to a circle whether it decodes as a bitmap or as a GIF.
                    CircleCrop circleCropTransformation = new CircleCrop();
                    Context context = header.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // If no activity is found behind the context, or it is destroyed, the label
                    // and visibility changes still apply but no image is requested; Glide.with
                    // does not accept a destroyed activity.
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    // Only load the animation while the hosting activity is still alive
                    if (activity == null ? false : !activity.isDestroyed()) {
                        RequestBuilder<Drawable> request = Glide.with(header.getContext()).load(Drawables.paging2_loading).optionalTransform(circleCropTransformation).optionalTransform(GifDrawable.class, new GifDrawableTransformation(circleCropTransformation));
                        PullDownRefreshHeaderBinding pullDownRefreshHeaderBinding4 = header.binding;
                        if (pullDownRefreshHeaderBinding4 != null) {
                            request.into(pullDownRefreshHeaderBinding4.loading);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
