/*
 * Holds parallel color and position arrays for a gradient. Stops are placed at 0 and 1, at 0, 0.5
 * and 1, or taken pairwise from two lists.
 */
package unnamed;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ColorStops {
    public final int[] colors;
    public final float[] positions;

    public ColorStops(@ColorInt int startColor, @ColorInt int endColor) {
        colors = new int[]{startColor, endColor};
        positions = new float[]{0.0F, 1.0F};
    }

    public ColorStops(@ColorInt int startColor, @ColorInt int centerColor, @ColorInt int endColor) {
        colors = new int[]{startColor, centerColor, endColor};
        positions = new float[]{0.0F, 0.5F, 1.0F};
    }

    public ColorStops(@NonNull ArrayList<Integer> arrayList, @NonNull ArrayList<Float> arrayList2) {
        // The size comes from the color list, so the position list needs at least as many items or
        // get throws IndexOutOfBoundsException; a null element throws on unboxing.
        int size = arrayList.size();
        this.colors = new int[size];
        this.positions = new float[size];
        for (int i = 0; i < size; i++) {
            this.colors[i] = arrayList.get(i).intValue();
            this.positions[i] = arrayList2.get(i).floatValue();
        }
    }
}
