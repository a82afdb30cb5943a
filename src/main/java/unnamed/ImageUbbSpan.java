/*
 * Image piece of a UbbView text layout that places, draws and hit-tests one image element through
 * a single bounds rect. layout sets that rect either inline after the preceding content or, when
 * the row lacks room, on a fresh row at the left edge. draw shows a grey placeholder and asks the
 * view's image processor for the bitmap while cachedBitmap is null, then paints the bitmap scaled
 * into the rect.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

public final class ImageUbbSpan extends ImageSpanBase implements TouchRegionProvider {
    public final ImageCallback callback;
    public Bitmap cachedBitmap;
    /**
     * Reused across layouts. getRects hands out this same object, so callers see later layout
     * changes.
     */
    public final Rect bounds = new Rect();

    public ImageUbbSpan(UbbView view, UbbText element, UbbImageCallback callback) {
        super(view, element);
        this.callback = callback;
    }

    @Override
    public final List<Rect> getRects() {
        ArrayList<Rect> rects = new ArrayList<>();
        rects.add(bounds);
        return rects;
    }

    @Override
    public final void layout(int startX, int startY, int viewWidth, ArrayList rects) {
        ImageElement imageData = (ImageElement) element;

        int imageWidth = scaleDensity(view.getResources(), imageData.size.width);
        int imageHeight = scaleDensity(view.getResources(), imageData.size.height);
        int restWidth = viewWidth - startX;
        // Inline case: the image fits in the rest of the row at full scaled size. For example,
        // view 1080, startX 700 and image 300 leave 380, which is at least 300, so the bounds run
        // from 700 to 1000 starting at startY.
        if (restWidth >= imageWidth) {
            bounds.left = startX;
            bounds.top = startY;
            bounds.right = startX + imageWidth;
            bounds.bottom = startY + imageHeight;
            return;
        }

        // Wrap case: the image starts at x 0, below the lowest rect already placed or at startY,
        // whichever is further down. It is narrowed to the view width when wider. Its height comes
        // from computeSize for that width with no height limit.
        bounds.left = 0;
        int unionBottom = RectUtils.unionBottom(rects);
        bounds.top = Math.max(unionBottom, startY);
        int availableWidth = Math.min(imageWidth, viewWidth);
        SizeResult emptySizeResult = SizeResult.computeSize(imageWidth, imageHeight, availableWidth, Integer.MAX_VALUE);
        bounds.right = bounds.left + availableWidth;
        bounds.bottom = bounds.top + emptySizeResult.height;
    }

    @Override
    public final void draw(Canvas canvas) {
        int viewWidth = bounds.right - bounds.left;
        int viewHeight = bounds.bottom - bounds.top;
        if (viewWidth <= 0 && viewHeight <= 0) {
            return;
        }
        if (view.debug) {
            int c = paint.getColor();
            paint.setColor(0xFFFAE1E1);
            canvas.drawRect(getBounds(), paint);
            paint.setColor(c);
        }

        ImageElement imageData = (ImageElement) element;
        // With no bitmap, a grey placeholder fills the bounds and a fetch is requested. The return
        // skips drawing anything else this frame.
        if (cachedBitmap == null) {
            Rect rect = getBounds();
            paint.setColor(0xFFDFDFDF);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rect, paint);

            String src = imageData.src;
            int errW = scaleDensity(view.getResources(), imageData.size.width);
            int errH = scaleDensity(view.getResources(), imageData.size.height);
            BitmapSource source = new BitmapSource(this);
            // The cast holds because the constructor only accepts a UbbImageCallback. The request
            // is made on that callback's target view.
            UbbView view = (UbbView) ((UbbImageCallback) callback).target;
            int LARGE_SIZE = UbbView.LARGE_SIZE;
            // With no image processor, no request is made and the placeholder remains.
            if (view.getImageProcessor() != null) {
                view.getImageProcessor().requestImage(src, errW, errH, new UbbBitmapCallback(view, source));
            }
            return;
        }

        // A null source rect draws the whole bitmap, stretched into bounds.
        canvas.drawBitmap(cachedBitmap, null, bounds, paint);
    }

    /**
     * Sizes are taken as 240 dpi values. For example, 100 becomes 200 px at 480 dpi, and 66 px at
     * 160 dpi after truncation.
     */
    public static int scaleDensity(Resources resources, int size) {
        return (int) (size * (resources.getDisplayMetrics().densityDpi * 1.0f / 240.0f));
    }
    @Override
    public final ArrayList getRegions(int startX, int startY){
        ArrayList<Rect> rects = new ArrayList<>();
        rects.add(getBounds());
        return rects;
    }
    @Override
    public final int getPriority(){
        return 1;
    }
    @Override
    public final int getOffset(int x, int y){
        return 0;
    }
    /**
     * Only a point inside getBounds() counts as a hit, giving HitRegion(0, 1); any other point
     * returns NONE.
     */
    @Override
    public final HitRegion hitTest(int x, int y) {
        if(getBounds().contains(x, y)){
            return new HitRegion(0,1);
        }
        return HitRegion.NONE;
    }
    public interface ImageCallback {}
}
