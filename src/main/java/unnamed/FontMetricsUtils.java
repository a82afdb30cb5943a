package unnamed;

import android.graphics.Paint;

/**
 * Sizes taken from a paint's font metrics.
 */
public final class FontMetricsUtils {

    /**
     * The height of one line of text: from the highest to the lowest point of the font, rounded
     * up.
     */
    public static int lineHeight(Paint.FontMetrics metrics) {
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    /** The line height under the name the formula renders call it by. */
    public static int getHeight(Paint.FontMetrics metrics) {
        return lineHeight(metrics);
    }
}
