package unnamed;

import android.view.View;
import android.view.animation.Animation;

/** Starts an animation on a view once it is laid out (kind 3: the download spinner). */
public final class AnimationRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final Animation animation;

    public AnimationRunnable(int kind, View view, Animation animation) {
        this.kind = kind;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void run() {
        view.startAnimation(animation);
    }
}
