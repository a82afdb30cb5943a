/*
 * Computes a transition start delay from how far a view's center lies from a reference point, in
 * proportion to the scene root's diagonal, so views spread out in a circular wave. It reads the
 * visibility and center that VisibilityPropagationBase stored in TransitionValues. The reference
 * point is the center of the rectangle obtained through the transition's t field, or else the
 * root's on-screen center. The sign of the delay depends on whether the view appears or
 * disappears.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.transition.Transition;

public final class CirclePropagation extends VisibilityPropagationBase {
    @Override
    public final long q(ViewGroup viewGroup, Transition transition, TransitionValues transitionValues, TransitionValues transitionValues2) {
        int i;
        Integer num;
        // With neither start nor end values there is nothing to measure, so the delay is 0.
        if (transitionValues == null && transitionValues2 == null) {
            return 0L;
        }
        if (transitionValues2 != null) {
            // A missing start state counts as gone (8).
            int i3 = 8;
            if (transitionValues != null && (num = (Integer) transitionValues.values.get("android:visibilityPropagation:visibility")) != null) {
                i3 = num.intValue();
            }
            // A view not visible at the start (any value but 0) that has end values is appearing:
            // it gets direction +1 and is measured at its end position. Otherwise it gets -1 and
            // is measured at its start position.
            if (i3 != 0) {
                i = 1;
                transitionValues = transitionValues2;
            } else {
                i = -1;
            }
        } else {
            i = -1;
        }
        int centerCoordinate = VisibilityPropagationBase.getCenterCoordinate(transitionValues, 0);
        int centerCoordinate2 = VisibilityPropagationBase.getCenterCoordinate(transitionValues, 1);
        Transition.c callback = transition.t;
        Rect epicenter = callback == null ? null : callback.a();
        int centerX;
        int centerY;
        if (epicenter != null) {
            centerX = epicenter.centerX();
            centerY = epicenter.centerY();
        } else {
            int[] iArr = new int[2];
            viewGroup.getLocationOnScreen(iArr);
            centerX = Math.round(iArr[0] + (viewGroup.getWidth() / 2) + viewGroup.getTranslationX());
            centerY = Math.round(iArr[1] + (viewGroup.getHeight() / 2) + viewGroup.getTranslationY());
        }
        float f = (float) centerX - centerCoordinate;
        float f2 = (float) centerY - centerCoordinate2;
        float width2 = viewGroup.getWidth() - 0.0f;
        float height2 = viewGroup.getHeight() - 0.0f;
        // The distance is expressed as a fraction of the root's diagonal. A view 300 px from the
        // reference point on a 600x800 root (diagonal 1000) gives 0.3.
        float sqrt = ((float) Math.sqrt((f2 * f2) + (f * f))) / ((float) Math.sqrt((height2 * height2) + (width2 * width2)));
        long j = transition.c_3;
        // A negative duration falls back to 300.
        if (j < 0) {
            j = 300;
        }
        // The result is duration times direction, divided by 3, times the fraction. For duration
        // 300, direction +1 and fraction 0.3 this gives 30.
        return Math.round(j * i / 3.0f * sqrt);
    }
}
