/*
 * Holds a per-thread slot for a Rect pool, plus a Paint.hasGlyph wrapper for API 23 and later.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

public final class RectPoolHolder {
    /**
     * Each thread has its own slot, and it stays null until that thread sets it.
     */
    public static final ThreadLocal<ObjectPool<Rect, Rect>> RECT_CACHE = new ThreadLocal<>();

    @RequiresApi(23)
    public static final class PaintApi23 {
        /**
         * Because it is not inlined, the API 23 call stays out of callers that may run on older
         * versions.
         */
        @DoNotInline
        public static boolean hasGlyph(Paint paint, String str) {
            return paint.hasGlyph(str);
        }
    }

}
