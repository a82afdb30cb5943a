/*
 * Computes bounding boxes of rectangles. union scans every rect for its extreme edges, and
 * unionBottom merges a list with extra rects and returns the bottom of their box.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RectUtils {

    /**
     * Shared result for null or empty input, so callers get the same instance each time.
     */
    public static final Rect EMPTY = new Rect(0, 0, 0, 0);

    public static int unionBottom(List<Rect> list, Rect... srcs) {
        // Copies into a new list so the extra rects never reach the caller's list.
        List<Rect> dst = new ArrayList<>(list);
        Collections.addAll(dst, srcs);
        return union(dst).bottom;
    }

    public static Rect union(List<Rect> list) {
        if (list == null || list.size() == 0) {
            return EMPTY;
        }
        // Starting at opposite extremes lets the first rect set all four edges. For example,
        // (0,0,10,10) and (5,-2,20,8) give (0,-2,20,10).
        int left = Integer.MAX_VALUE, right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE, bottom = Integer.MIN_VALUE;
        for (Rect rect: list) {
            if (rect.left < left) {
                left = rect.left;
            }
            if (rect.top < top) {
                top = rect.top;
            }
            if (rect.right > right) {
                right = rect.right;
            }
            if (rect.bottom > bottom) {
                bottom = rect.bottom;
            }
        }
        return new Rect(left, top, right, bottom);
    }

}
