/*
 * Runnable that completes a pending show. It always clears the showing flag. Only if the view was
 * not dismissed meanwhile does it stamp the wall-clock start time and make the view visible.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.ui.FbContentLoadingProgressView;

/**
 * Shows a FbContentLoadingProgressView and records when, unless it was dismissed meanwhile.
 */
public final class DelayedShow implements Runnable {
    public final FbContentLoadingProgressView view;
    public final int kind;

    public DelayedShow(FbContentLoadingProgressView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        view.showing = false;
        if (!view.dismissed) {
            view.startTime = System.currentTimeMillis();
            view.setVisibility(View.VISIBLE);
        }
    }
}
