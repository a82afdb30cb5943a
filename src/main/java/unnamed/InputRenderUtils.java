package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

/**
 * What every input render draws over itself: in the view's debug mode, the outline of its bounds.
 */
public final class InputRenderUtils {
    private static final Paint OUTLINE = new Paint();

    static {
        OUTLINE.setStyle(Paint.Style.STROKE);
        OUTLINE.setColor(0xff7799ec);
    }

    public static void drawOverlay(Canvas canvas, UbbView view, Rect bounds) {
        if (view.debug) {
            canvas.drawRect(bounds, OUTLINE);
        }
    }
}
