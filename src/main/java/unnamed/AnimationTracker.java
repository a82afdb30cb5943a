/*
 * Keeps a list of animators registered together with state sets, and watches which of them is
 * current. track gives every animator the one shared listener before adding it to the list. When a
 * tracked animator ends while it is the current one, the listener resets currentAnimator to null.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AnimationTracker {
    public static final class TrackedAnimator {
        public TrackedAnimator(int[] stateSet, ValueAnimator animator) {
        }
    }

    public final ArrayList<TrackedAnimator> trackedAnimators = new ArrayList<>();
    @Nullable
    public ValueAnimator currentAnimator = null;

    public final void track(int[] stateSet, ValueAnimator animator) {
        TrackedAnimator trackedAnim = new TrackedAnimator(stateSet, animator);

        animator.addListener(animatorListener);
        trackedAnimators.add(trackedAnim);
    }

    public final AnimatorListenerAdapter animatorListener =
        new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The check is by identity, so an animator that ends while a different one is
                // current leaves currentAnimator unchanged.
                if (currentAnimator == animator) {
                    currentAnimator = null;
                }
            }
        };
}
