/*
 * When the focus mark's fade animation ends, hides CaptureView's animatedView, doing nothing if it
 * is null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.vallenix.android.module.ocr.base.CaptureView;

/** Hides the focus mark once it has faded out. */
public final class CaptureViewAnimatorListener extends AnimatorListenerAdapter {
    public final CaptureView view;

    public CaptureViewAnimatorListener(CaptureView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.animatedView != null) {
            // INVISIBLE rather than GONE keeps the mark's place in the layout.
            view.animatedView.setVisibility(android.view.View.INVISIBLE);
        }
    }
}
