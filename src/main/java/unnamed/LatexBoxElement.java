/*
 * Lays out and draws a child overlay at 80% scale inside a UBB view, and reports its own rectangle
 * through getBounds. layout must run before draw, because draw relies on the bounds and on the
 * child's layout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LatexBoxElement extends UbbElement {
    public DrawableOverlay child;
    public final Rect bounds = new Rect();

    public LatexBoxElement(UbbView ubbView, LatexNode node) {
        super(ubbView, node);
    }

    @Override
    public final List<Rect> getBounds() {
        return Arrays.asList(this.bounds);
    }

    @Override
    public final void layout(int left, int top, int maxWidth, ArrayList lines) {
        int padding;
        Rect rect = this.bounds;
        rect.left = left;
        rect.top = top;
        // With no lines, the box collapses to zero size at (left, top) and the child is not laid
        // out.
        if (StringUtils.isEmpty(lines)) {
            Rect emptyBounds = this.bounds;
            emptyBounds.right = emptyBounds.left;
            emptyBounds.bottom = emptyBounds.top;
            return;
        }
        // The editable style gets 5dp of inner padding; every other style gets 1dp.
        if (this.node.style == LatexElement.Style.EDITABLE) {
            padding = DimenUtils.dpToPx(5.0f);
        } else {
            padding = DimenUtils.dpToPx(1.0f);
        }
        this.child.layout(padding, 0, maxWidth, lines);
        Rect childBounds = this.child.bounds;
        Rect ownBounds = this.bounds;
        // Example: a child 100 px wide gives right = left + 80.
        ownBounds.right = ownBounds.left + ((int) (childBounds.width() * 0.8f));
        // Rendered at 80% size, lifted by a tenth of the last line's height.
        Rect lastLine = (Rect) lines.get(lines.size() - 1);
        // Example: a last line with top 200 and height 50 puts the box top at 195.
        ownBounds.top = (int) (lastLine.top - (lastLine.height() * 0.1f));
        ownBounds.bottom = ownBounds.top + ((int) (childBounds.height() * 0.8f));
    }

    @Override
    public final void draw(Canvas canvas) {
        // Translating and then scaling shrinks the child's own coordinates around the box origin.
        // save and restore undo both steps for later draws.
        canvas.save();
        Rect rect = this.bounds;
        canvas.translate(rect.left, rect.top);
        canvas.scale(0.8f, 0.8f);
        this.child.draw(canvas);
        canvas.restore();
    }
}
