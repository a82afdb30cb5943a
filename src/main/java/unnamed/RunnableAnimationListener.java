/*
 * Adapts a Runnable to Animation.AnimationListener: only the end event acts, while start and
 * repeat are empty, so a repeating animation runs the callback once, when it finally ends.
 */
package unnamed;

import android.view.animation.Animation;

/** Runs the callback, if any, when the animation ends. */
public final class RunnableAnimationListener implements Animation.AnimationListener {
    public final Runnable callback;

    public RunnableAnimationListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
