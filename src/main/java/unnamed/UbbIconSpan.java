/*
 * Inline icon span for a UBB text view. layout places a square icon scaled from the view's text
 * size together with a larger touch area, and draw paints a resource bitmap into the icon
 * rectangle. layout must run before draw and contains, since both read the rectangles it fills.
 * The bitmap is decoded lazily and reused while the resource id stays the same.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UbbIconSpan extends ImageSpanBase {
    public int lastResId;
    public Bitmap bitmap;
    public final Rect iconRect = new Rect();
    public final Rect touchRect = new Rect();

    public UbbIconSpan(UbbView view, UbbText source) {
        super(view, source);
    }

    @Override
    public final void layout(int x, int y, int lineBottom, ArrayList lineRects) {
        UbbView view = this.view;
        int textSize = view.textSize;
        // The icon side is 16dp scaled by textSize/54, clamped to 12dp..20dp. If dpToPx(16) is 32,
        // textSize 54 gives 32, while textSize 108 gives 64, clamped to dpToPx(20).
        int size = Math.min(Math.max((int) (DisplayUtils.dpToPx(16.0F) * textSize / 54.0F), DisplayUtils.dpToPx(12.0F)), DisplayUtils.dpToPx(20.0F));
        Rect touchRect = this.touchRect;
        Rect iconRect = this.iconRect;
        // When the space from x to lineBottom fits the icon, it is placed at x; otherwise it goes
        // near the left edge, positioned from the lowest line bottom.
        if (lineBottom - x >= size) {
            iconRect.left = x;
            iconRect.right = x + size;
            // Centers the icon vertically between y and the lowest bottom of lineRects.
            int top = (RectUtils.unionBottom(lineRects) + y) / 2 - size / 2;
            iconRect.top = top;
            iconRect.bottom = top + size;
            touchRect.left = x;
            touchRect.right = x + size * 2;
            touchRect.top = y;
            touchRect.bottom = y + size * 2;
            int offset = -size / 2;
            // The touch area is twice the icon side and shifted back by half a side. With x=100,
            // y=0 and size 32, it spans 84..148 horizontally and -16..48 vertically.
            touchRect.offset(offset, offset);
        } else {
            Paint paint = this.paint;
            paint.setTextSize(textSize);
            int lineHeight = view.lineSpacing * 2 + FontMetricsUtils.lineHeight(paint.getFontMetrics());
            int half = size / 2;
            iconRect.left = half;
            iconRect.right = half + size;
            int bottom = Math.max(RectUtils.unionBottom(lineRects), y);
            int top = lineHeight / 2 + bottom - size;
            iconRect.top = top;
            iconRect.bottom = size * 2 + top;
            // The touch area extends half a side past each horizontal edge of the icon and shares
            // its vertical extent.
            touchRect.set(iconRect.left - half, top, iconRect.right + half, iconRect.bottom);
        }

    }

    @Override
    public final List<Rect> getRects() {
        return Collections.singletonList(this.iconRect);
    }

    @Override
    public final boolean contains(int x, int y) {
        Rect r = this.touchRect;
        // A tap counts if it falls inside the touch area or wherever the base class accepts it.
        return r != null && r.contains(x, y) || super.contains(x, y);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect iconRect = this.iconRect;
        int width = iconRect.right - iconRect.left;
        int height = iconRect.bottom - iconRect.top;
        // Drawing is skipped only when the icon rect is empty in both directions, as it is before
        // layout runs.
        if (width > 0 || height > 0) {
            UbbView view = this.view;
            Rect touchRect = this.touchRect;
            Paint paint = this.paint;
            if (view.debug) {
                // Outline the touch and content areas.
                int color = paint.getColor();
                paint.setColor(301924352);
                canvas.drawRect(touchRect, paint);
                paint.setColor(-335391);
                canvas.drawRect(this.getContentRect(), paint);
                // Restores the original paint color so later drawing is unaffected.
                paint.setColor(color);
            }

            int resId = UbbMarkDrawables.ubb_ann;
            // Decodes only when the resource id changes; the first draw decodes because lastResId
            // starts at 0 and resource ids are nonzero.
            if (resId != this.lastResId) {
                this.lastResId = resId;
                this.bitmap = BitmapFactory.decodeResource(view.getResources(), resId);
            }

            // The bitmap is scaled into iconRect.
            canvas.drawBitmap(this.bitmap, null, iconRect, paint);
        }
    }

    public interface Listener {
    }
}
