package unnamed;

import android.text.StaticLayout;

public final class StaticLayoutMaxLines {
    /**
     * Returns the same builder limited to one line, so calls can chain; with an ellipsize set, the
     * rest of the text is cut off.
     */
    public static StaticLayout.Builder limit(StaticLayout.Builder builder) {
        return builder.setMaxLines(1);
    }
}
