/*
 * Adapts a Kotlin no-argument function to an Animator end callback and ignores the function's
 * return value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/** Runs the action once the animation has ended. */
public final class AnimatorListenerWrapper extends AnimatorListenerAdapter {
    private final Function0<?> onEnd;

    public AnimatorListenerWrapper(Function0<?> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the action runs in that case too.
        onEnd.invoke();
    }
}
