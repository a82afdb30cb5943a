/*
 * Forwards each frame's animated value to setAlpha on a field of the delegate, so that field's
 * alpha follows the animator.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   public final com.google.android.material.textfield.c delegate;

    public AlphaUpdateListener(com.google.android.material.textfield.c delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        com.google.android.material.textfield.f target = this.delegate;
        target.getClass();
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
        // type fails the cast here.
        target.d_3.setAlpha(((Float) valueAnimator.getAnimatedValue()));
    }
}
