package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.Window;

/**
 * Reports the end of a window alpha animation to its listener (for an exit, the listener then
 * dismisses the dialog).
 */
public final class WindowAlphaAnimatorListener extends AnimatorListenerAdapter {
    public final boolean isOpen;
    public final Window window;
    public final ResultListener<Object> resultListener;

    public WindowAlphaAnimatorListener(boolean isOpen, Window window, ResultListener<Object> resultListener) {
        this.isOpen = isOpen;
        this.window = window;
        this.resultListener = resultListener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (resultListener != null) {
            resultListener.accept(null);
        }
    }
}
