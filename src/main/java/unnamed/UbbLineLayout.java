/*
 * Lays out one paragraph line of child spans and draws them. layout places each child in turn,
 * carrying the previous child's last rect forward as the next start, and collects the rects,
 * capped by maxLine. Rects that share a row are centered vertically, and rows are then shifted
 * horizontally when the paragraph's alignment is 1 or 2. The result is stored in bounds, which
 * getRects exposes. draw paints ordinary children first and overlay children last.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UbbLineLayout extends UbbGroupLayout {
    public final Rect bounds = new Rect();
    public final CopyOnWriteArrayList<Rect> collectedRects = new CopyOnWriteArrayList<>();

    public UbbLineLayout(UbbView ubbView, UbbText ubbText) {
        super(ubbView, ubbText, false);
    }

    // align 1 centers the rects within width, align 2 moves them to the right edge
    public static void alignHorizontally(int align, int width, ArrayList<Rect> rects) {
        // Other align values leave the rects unchanged.
        if (rects.isEmpty()) {
            return;
        }
        int offset;
        if (1 == align) {
            Rect rect = RectUtils.union(rects);
            int w = rect.right - rect.left;
            // Rects are packed edge to edge from the start offset, so gaps between them close up.
            // Example: width 100 and rects 10..30 and 30..50 give a union width of 40 and an
            // offset of 30, so the rects become 30..50 and 50..70.
            offset = (width - w) / 2;
            for (Rect rect2 : rects) {
                w = rect2.right - rect2.left;
                rect2.left = offset;
                offset += w;
                rect2.right = offset;
            }
        } else if (2 == align) {
            Rect rect = RectUtils.union(rects);
            // Example: width 100 and rects 10..30 and 30..50 give 100 - 40 - 10 = 50, so both
            // rects shift right to 60..80 and 80..100.
            int w = width - (rect.right - rect.left) - rects.get(0).left;
            for (Rect rect2 : rects) {
                rect2.left += w;
                rect2.right += w;
            }
        }
    }

    // Shifts every rect so that its vertical center matches the center of the whole row
    public static void centerVertically(ArrayList<Rect> rects) {
        // A single rect is already centered on itself.
        if (rects.size() <= 1) {
            return;
        }
        int top = RectUtils.union(new ArrayList<Rect>(rects)).top;
        int bottom = RectUtils.unionBottom(rects);
        // Example: the row spans 0..40, so the center is 20; a rect at 10..20 has centerY 15, so
        // it shifts down by 5 to 15..25.
        int center = (top + bottom) / 2;
        for (Rect rect : rects) {
            int centerY = rect.centerY();
            int offset = centerY - center;
            rect.top -= offset;
            rect.bottom -= offset;
        }
    }

    @Override
    public List<Rect> getRects() {
        ArrayList<Rect> arrayList = new ArrayList<>();
        arrayList.add(bounds);
        return arrayList;
    }

    @Override
    public void layout(int left, int top, int width, ArrayList children) {
        // bounds collapses to a zero-size rect at the start point before the empty check, so an
        // empty line reports zero height.
        Rect hTops = bounds;
        hTops.left = left;
        hTops.right = left;
        hTops.top = top;
        hTops.bottom = top;
        CopyOnWriteArrayList<ImageSpanBase> children2 = this.children;
        if (StringUtils.isEmptyCollection(children2)) {
            return;
        }
        if (view.indent > 0) {
            Paint pp = paint;
            pp.setTextSize(view.textSize);
            // The indent is counted in widths of one full-width character at the view's text size;
            // a 16 px glyph with indent 2 moves the start 32 px right.
            left = (int) (pp.measureText("汉") * view.indent + left);
        }
        CopyOnWriteArrayList<Rect> rects = collectedRects;
        rects.clear();
        // The parameter named children holds the caller's rects already on the current row, not
        // the child-span field; null starts with an empty row.
        ArrayList<Rect> hTops2 = new ArrayList<Rect>(children == null ? Collections.emptyList() : children);
        int bottom = 0, i;
        UbbView config = view;
        for (ImageSpanBase each : children2) {
            each.layout(left, top, width, hTops2);
            if (each instanceof UbbOverlayLayout) {
                UbbOverlayLayout ubbImageLayout =  (UbbOverlayLayout) each;
                // Overlay frame bottoms are tracked apart from text rects, so an overlay can make
                // the final bounds taller than the text.
                i = ubbImageLayout.frame.bottom;
                if (i > bottom) {
                    bottom = i;
                }
            }
            List<Rect> rects2 = each.getRects();
            if (StringUtils.isEmptyCollection(rects2)) {
                continue;
            }
            i = config.maxLine;
            // When maxLine is positive, only the child's first maxLine rects are kept; a size
            // equal to maxLine gives the same rects.
            if (i > 0 && rects2.size() >= i) {
                rects2 = rects2.subList(0, i);
            }
            rects.addAll(rects2);
            Rect subBottom = null;
            if (rects2 != null && rects2.size() != 0) {
                subBottom = rects2.get(rects2.size() - 1);
            }
            if (!StringUtils.isEmptyCollection(hTops2)) {
                Rect lTop = rects2.get(0);
                // A first rect at or below the row's bottom starts a new row; a child with several
                // rects that begins on the row has wrapped, so its first rect closes the row.
                boolean lineBreak = lTop.top >= RectUtils.unionBottom(hTops2);
                if (!lineBreak && rects2.size() > 1) {
                    hTops2.add(lTop);
                    lineBreak = true;
                }
                if (lineBreak) {
                    centerVertically(hTops2);
                    hTops2.clear();
                }
            }
            // The empty-rect case was skipped by continue above, so subBottom is set here. Its
            // last rect opens the next row and gives the next child its left and top.
            hTops2.add(subBottom);
            left = subBottom.right;
            top = subBottom.top;
        }
        // Centers the final row, which no later child closed.
        centerVertically(hTops2);

        // Requires the element to be a paragraph; any other type throws here.
        int align = ((ParagraphElement) element).align.alignment;
        if (1 == align || 2 == align) {
            ArrayList<Rect> rects3 = new ArrayList<>();
            int b2 = 0;
            for (ImageSpanBase layout : children2) {
                for (Rect rect4 : layout.getRects()) {
                    // Rows are rebuilt from each child's full getRects, without the maxLine cap. A
                    // rect whose top reaches the current row's bottom flushes the row and opens a
                    // new one.
                    if (b2 == 0) {
                        b2 = rect4.bottom;
                    }
                    if (rect4.top >= b2) {
                        alignHorizontally(align, width, rects3);
                        rects3.clear();
                        b2 = rect4.bottom;
                    }
                    rects3.add(rect4);
                }
            }
            alignHorizontally(align, width, rects3);
        }

        // Height comes from the collected rects; the width is always the full given width, and an
        // overlay bottom past the text wins. Example: top 100, text height 40 and overlay bottom
        // 160 give bottom 160.
        Rect union = RectUtils.union(rects);
        int h = union.bottom - union.top;
        hTops = bounds;
        hTops.right = hTops.left + width;
        hTops.bottom = Math.max(hTops.top + h, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        if (view.debug) {
            Paint pp = paint;
            // The paint color is saved and restored around the debug fill, so children drawn
            // afterwards keep their own color.
            int color = pp.getColor();
            pp.setColor(-1998334516);
            canvas.drawRect(getBounds(), pp);
            pp.setColor(color);
        }
        // Overlay layouts are drawn after all other children
        ArrayList<UbbOverlayLayout> imageLayouts = null;
        ImageSpanBase last;
        for (ImageSpanBase next : children) {
            last = next;
            if (last instanceof UbbOverlayLayout) {
                if (imageLayouts == null) {
                    imageLayouts = new ArrayList<>();
                }
                imageLayouts.add((UbbOverlayLayout) last);
            } else {
                last.draw(canvas);
            }
        }
        // The list is created only when an overlay child exists, so lines without overlays
        // allocate nothing.
        if (imageLayouts != null) {
            Iterator<UbbOverlayLayout> imageIt = imageLayouts.iterator();
            while (imageIt.hasNext()) {
                imageIt.next().draw(canvas);
            }
        }
    }

}
