/*
 * Converts dp and sp to whole pixels from the system display metrics.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {


    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.625
        // gives 26.75, so 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    public static int spToPx(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
