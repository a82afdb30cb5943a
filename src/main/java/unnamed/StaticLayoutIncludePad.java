/*
 * Turns on include-pad for a StaticLayout.Builder and returns the builder for further chaining.
 */
package unnamed;

import android.text.StaticLayout;

public final class StaticLayoutIncludePad {
    public static StaticLayout.Builder enableIncludePad(StaticLayout.Builder builder) {
        return builder.setIncludePad(true);
    }
}
