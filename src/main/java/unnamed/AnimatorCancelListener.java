/*
 * Ends the held Animator when a CancellationSignal is cancelled, which jumps the animation to its
 * end values instead of leaving it part-way.
 */
package unnamed;

import android.animation.Animator;

import androidx.core.os.CancellationSignal;

public final class AnimatorCancelListener implements CancellationSignal.OnCancelListener {
    public final Animator animator;

    public AnimatorCancelListener(Animator animator2) {
        this.animator = animator2;
    }

    @Override
    public final void onCancel() {
        this.animator.end();
    }
}
