/*
 * Runnable that ends the view's shown state: it clears postedHide, resets startTime to -1, then
 * sets the view GONE so it takes no layout space.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.ui.FbContentLoadingProgressView;

/**
 * Hides a FbContentLoadingProgressView and forgets when it was shown.
 */
public final class DelayedHide implements Runnable {
    public final FbContentLoadingProgressView view;

    public DelayedHide(FbContentLoadingProgressView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.postedHide = false;
        view.startTime = -1;
        view.setVisibility(View.GONE);
    }
}
