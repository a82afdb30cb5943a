/*
 * Lays out and draws one line of text at a smaller size inside a single rectangle that a line
 * layout can move up or down. measure sets the text size on the shared paint and fixes all four
 * edges of the rectangle, adding side padding for placeholder text. centerAt then recentres it on
 * a given y. draw uses the same paint and edges, so measure has to run before draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表示一个垂直居中的文本区域
 */
public final class CenteredTextElement extends UbbElement {
    public final Rect bounds = new Rect();
    public int padding;

    public CenteredTextElement(UbbView view, UbbLayoutContext context) {
        super(view, context);
    }


    /**
     * Odd heights lose a pixel here: a height of 15 gives h2 = 7, so top is centerY - 7, bottom is
     * centerY + 7, and the new height is 14.
     */
    @Override
    public final void centerAt(int centerY) {
        int height = bounds.height();
        int h2 = height / 2;
        bounds.top = centerY - h2;
        bounds.bottom = centerY + h2;
    }

    @Override
    public final List<Rect> getBounds() {
        return Arrays.asList(bounds);
    }

    @Override
    public final int getHeight() {
        // Returns half the rectangle's height, so a 28-pixel-high rectangle reports 14.
        return bounds.height() / 2;
    }

    @Override
    public final void measure(int xStart, int yStart, int xMax, ArrayList boundsOut) {
        Paint p = paint;
        // 使用较小的字号
        p.setTextSize((int) (view.textSize * 0.8333333F));
        // The int cast truncates the size: a view text size of 36 gives 29.99..., which becomes
        // 29. The line height is taken from the metrics of that smaller font, so it must follow
        // setTextSize.
        int height = TextMetrics.getLineHeight(p.getFontMetrics());

        bounds.left = xStart;
        bounds.top = yStart;

        // When there is no width left (xStart at or past xMax), the rectangle collapses to an
        // empty one at the start point and StaticLayout is never given a width of zero or less.
        if (xStart < xMax) {
            StaticLayout layout = new StaticLayout(text.text, new TextPaint(p),
                    xMax - xStart, Layout.Alignment.ALIGN_NORMAL, 0, 0, false);
            // Only the first laid-out line's width counts, so text that wraps within xMax - xStart
            // reports just the width of its first line.
            bounds.right = (int) (bounds.left + layout.getLineWidth(0));
            bounds.bottom = bounds.top + height;
        } else {
            bounds.right = xStart;
            bounds.bottom = yStart;
        }
        if (text instanceof UbbPlaceholderText) {
            // Editable LaTeX style gets 10 dp of padding on each side, any other style 5 dp. The
            // right edge grows by twice that, so 40 px of text with 10 px padding becomes 60 px
            // wide.
            padding = view.latexStyle == LatexElement.Style.EDITABLE ? DisplayUtils.dpToPx(10.0F) : DisplayUtils.dpToPx(5.0F);
            bounds.right = bounds.left + padding + bounds.width() + padding;
        } else {
            padding = 0;
        }
        boundsOut.add(bounds);
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint p = paint;
        p.setColor(view.textColor);
        Paint.FontMetrics fm = p.getFontMetrics();
        // The baseline sits so that the font's bottom descent touches the rectangle's bottom edge.
        // The x offset by padding centres placeholder text between its two paddings.
        int baseline = bounds.bottom - (int) fm.bottom;
        canvas.drawText(text.text, bounds.left + padding, baseline, p);
    }
}
