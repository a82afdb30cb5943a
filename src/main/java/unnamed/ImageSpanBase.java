package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * One laid-out piece of a UbbView: a run of text, an image, an icon or a whole paragraph. layout
 * places it from a start point on a line of the given width, continuing the row whose rects it
 * is given; getRects then gives the areas it covers, in content coordinates.
 */
public abstract class ImageSpanBase {
    public final UbbView view;
    public final UbbText element;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageSpanBase(UbbView view, UbbText element) {
        this.view = view;
        this.element = element;
    }

    public abstract void layout(int x, int y, int width, ArrayList rowRects);

    public abstract List<Rect> getRects();

    public abstract void draw(Canvas canvas);

    /**
     * The smallest rect around every area of the span; empty before layout.
     */
    public Rect getBounds() {
        return new Rect(RectUtils.union(getRects()));
    }

    public Rect getContentRect() {
        return getBounds();
    }

    public boolean contains(int x, int y) {
        for (Rect rect : getRects()) {
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }
}
