package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Draws one input of a UbbView (BorderBlankRender's blank): measure places it from x, y within
 * the column, after the rects already on its row.
 */
public interface InputRender {
    void draw(Canvas canvas);

    void measure(int x, int y, int columnWidth, ArrayList bottomRects);

    Rect getBounds();
}
