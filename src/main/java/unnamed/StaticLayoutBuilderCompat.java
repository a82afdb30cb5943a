package unnamed;

import android.text.StaticLayout;
import android.text.TextPaint;

public final class StaticLayoutBuilderCompat {
    /**
     * Starts a builder for text[0, end) laid out in the given width.
     */
    public static StaticLayout.Builder obtain(CharSequence text, int end, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, end, paint, width);
    }
}
