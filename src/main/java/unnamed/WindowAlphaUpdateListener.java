package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Ref;

/**
 * Applies each animated alpha value to a window's dim (as a share of its dim amount before the
 * animation) and to the view being dismissed, if any.
 */
public final class WindowAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Ref.ObjectRef<ValueAnimator> animatorRef;
    public final Window window;
    public final float targetDimAmount;
    public final View targetView;

    public WindowAlphaUpdateListener(Ref.ObjectRef<ValueAnimator> animatorRef, Window window,
                                     float targetDimAmount, View targetView) {
        this.animatorRef = animatorRef;
        this.window = window;
        this.targetDimAmount = targetDimAmount;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animatorRef.element.getAnimatedValue();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = targetDimAmount * alpha;
        window.setAttributes(attributes);
        if (targetView != null) {
            targetView.setAlpha(alpha);
        }
    }
}
