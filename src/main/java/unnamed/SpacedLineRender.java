/*
 * Wraps a TextLineRender that lays out the element's text, and adds 5 dp of horizontal spacing
 * before and after it unless the element counts as blank. Child renders added here are stored in
 * the wrapped renderer. layout copies the renderer's line rects and may append one spacing rect.
 * draw paints the children and holds back the DeferredDrawer ones until all the others are drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SpacedLineRender extends BaseRender {

    public final TextLineRender renderer;
    public final int spacing = DisplayUtils.dpToPx(5.0F);
    public final Rect spacingRect = new Rect();

    public final LinkedList<Rect> rects = new LinkedList<>();

    public SpacedLineRender(UbbView ubbView, UbbText element) {
        super(ubbView, element, false);

        new RectF();
        UnderlineSpanParser parser = new UnderlineSpanParser();
        parser.text = element.text;
        renderer = new TextLineRender(ubbView, parser);
    }


    @Override
    public void addRender(ImageSpanBase spanBase) {
        renderer.addRender(spanBase);
    }

    @Override
    public CopyOnWriteArrayList getRenders() {
        return renderer.renders;
    }


    @Override
    public void layout(int top, int left, int width, ArrayList rects) {
        boolean isBlank = false;

        if (element instanceof FillBlankElement) {
            // isBlank is true only for a FillBlankElement, and only while BlankStyle.NOP is null.
            isBlank = BlankStyle.NOP == null;
        }

        // top is shifted by spacing, capped at width, and passed as the renderer's first argument.
        // For example, top 100, spacing 15 and width 108 give 108. A top of 0 or less is passed
        // unchanged.
        int nextLeft = top;
        if (!isBlank && top > 0) {
            nextLeft = Math.min(top + spacing, width);
        }

        renderer.layout(nextLeft, left, width, rects);

        ArrayList<Rect> renderRects = renderer.lineRects;
        // resultRects and this.rects are the same list, so the spacing rect added below lands
        // after the copied line rects.
        List<Rect> resultRects = this.rects;
        this.rects.clear();
        this.rects.addAll(renderRects);

        // The spacing rect starts at the right edge of the last line and runs for spacing pixels,
        // capped at width, over that line's height. spacingRect is a single reused object, so each
        // layout overwrites it.
        if (!isBlank && StringUtils.hasItems(renderRects)) {
            final Rect rect = renderRects.get(renderRects.size() - 1);
            nextLeft = Math.min(spacing + rect.right, width);
            spacingRect.set(rect.right, rect.top, nextLeft, rect.bottom);
            resultRects.add(spacingRect);
        }
    }

    /**
     * 绘制
     */
    @Override
    public void draw(Canvas canvas) {
        // textElement is null unless element is a FillBlankElement.
        FillBlankElement textElement = element instanceof FillBlankElement ? (FillBlankElement) element : null;
        // Plain children draw at once. DeferredDrawer children are collected and drawn after all
        // the others, so they paint on top.
        List<DeferredDrawer> children = new ArrayList<>();
        for (ImageSpanBase childRender : (CopyOnWriteArrayList<ImageSpanBase>) renderer.renders) {
            if (childRender instanceof DeferredDrawer) {
                children.add((DeferredDrawer) childRender);
            } else {
                childRender.draw(canvas);
            }
        }
        for (DeferredDrawer drawer : children) {
            drawer.draw(canvas);
        }

    }

    @Override
    public List<Rect> getRects() {
        return rects;
    }
}
