/*
 * Base for visibility-based transition propagation. The capture method m stores a view's
 * visibility and on-screen center in TransitionValues under the keys listed in PROPAGATION_KEYS.
 * getCenterCoordinate reads one axis of that center back for subclasses such as CirclePropagation.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

public abstract class VisibilityPropagationBase extends ClassIntrospectionBase {
    public static final String[] PROPAGATION_KEYS = {"android:visibilityPropagation:visibility", "android:visibilityPropagation:center"};

    public static int getCenterCoordinate(TransitionValues transitionValues, int i) {
        int[] iArr;
        // If either the values or the stored center are missing, the result is -1. Otherwise i = 0
        // selects x and i = 1 selects y.
        if (transitionValues == null || (iArr = (int[]) transitionValues.values.get("android:visibilityPropagation:center")) == null) {
            return -1;
        }
        return iArr[i];
    }

    @Override
    public final void m(TransitionValues transitionValues) {
        HashMap map = transitionValues.values;
        // A visibility already captured under "android:visibility:visibility" takes precedence
        // over the view's current visibility.
        Integer num2 = (Integer) map.get("android:visibility:visibility");
        View view = transitionValues.view;
        map.put("android:visibilityPropagation:visibility", num2 != null ? num2 : Integer.valueOf(view.getVisibility()));
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        // The center is the screen location plus the rounded translation plus half the size. A
        // view at (100, 200), 50 wide and 80 tall with no translation, gets (125, 240).
        iArr[0] = iArr[0] + Math.round(view.getTranslationX());
        iArr[0] = (view.getWidth() / 2) + iArr[0];
        iArr[1] = iArr[1] + Math.round(view.getTranslationY());
        iArr[1] = (view.getHeight() / 2) + iArr[1];
        map.put("android:visibilityPropagation:center", iArr);
    }

    @Override
    public final void p() {
    }
}
