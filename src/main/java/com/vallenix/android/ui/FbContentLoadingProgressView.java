/*
 * An image view that, each time it is attached to a window, cancels any pending show or hide and
 * runs the show step at once. On detach it cancels both, so neither runs for a detached view.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DelayedHide;
import unnamed.DelayedShow;

public class FbContentLoadingProgressView extends AppCompatImageView {

    public FbContentLoadingProgressView(@NonNull Context context) {
        this(context, null);
    }

    public FbContentLoadingProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public long startTime = -1;
    public boolean showing = false;
    public boolean dismissed = false;
    public boolean postedHide = false;
    public final DelayedHide delayedHide = new DelayedHide(this);
    public final DelayedShow delayedShow = new DelayedShow(this, 2);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both are removed first so that a hide posted before this attach can't undo the show run
        // below.
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);

        delayedShow.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
    }
}
