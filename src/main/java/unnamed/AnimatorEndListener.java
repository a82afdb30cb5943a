package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final AnimatorHost owner;

    public AnimatorEndListener(AnimatorHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // This runs before the listener loop, so whatever markEnded changes on the host is already
        // in place when the listeners are called.
        AnimatorHost.markEnded(owner);
        // Listeners are skipped when the host has no list or when it was cancelled.
        if (owner.listeners != null && !owner.cancelled) {
            for (AnimationListener listener : (ArrayList<AnimationListener>) owner.listeners) {
                listener.onAnimationEnd(owner);
            }
        }
    }
}
