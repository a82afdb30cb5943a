/*
 * Sets the text direction heuristic on a StaticLayout builder; StaticLayout.Builder exists only
 * from API 23.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public final class StaticLayoutCompat {

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirection) {
        builder.setTextDirection(textDirection);
    }
}
