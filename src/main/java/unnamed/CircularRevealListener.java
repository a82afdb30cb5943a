package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Passes animation start and end to the reveal view. A cancelled animator still calls
 * onAnimationEnd, so e() runs on cancel too.
 */
public final class CircularRevealListener extends AnimatorListenerAdapter {

    public final com.google.android.material.circularreveal.c revealView;

    public CircularRevealListener(com.google.android.material.circularreveal.c revealView) {
        this.revealView = revealView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        revealView.b();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        revealView.e();
    }
}
