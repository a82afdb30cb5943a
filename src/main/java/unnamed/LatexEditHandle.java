/*
 * Lays out and draws a nested overlay element at 80% scale, placed against the last rect of a
 * given list.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LatexEditHandle extends UbbElement {
	public final Rect bounds = new Rect();
	public DrawableOverlay element;

	public LatexEditHandle(UbbView ubbView, ElementParams elementParams) {
		super(ubbView, elementParams);
	}

	@Override
	public final List<Rect> getTouchRects() {
		// The single bounds rect is the only touch area.
		return Arrays.asList(this.bounds);
	}

	@Override
	public final void layout(int i, int i2, int i3, ArrayList arrayList) {
		this.bounds.left = i;
		this.bounds.top = i2;
		// With no rects, the bounds collapse to zero size at (i, i2).
		if (StringUtils.isEmpty(arrayList)) {
			this.bounds.right = this.bounds.left;
			this.bounds.bottom = this.bounds.top;
			return;
		}
		// The editable style uses a 5dp offset and other styles use 1dp; the value is passed as
		// the overlay's first layout argument.
		int dpToPx = this.view.latexStyle == LatexElement.Style.EDITABLE ? DisplayUtils.dpToPx(5.0f) : DisplayUtils.dpToPx(1.0f);
		this.element.layout(dpToPx, 0, i3, arrayList);
		Rect rect = this.element.bounds;
		Rect rect2 = (Rect) arrayList.get(arrayList.size() - 1);
		// Top moves to the vertical middle of the last rect, and height is 80% of the overlay's. A
		// last rect with bottom 100 and height 40, and an overlay of height 50, give top 80 and
		// bottom 120.
		this.bounds.bottom = (this.bounds.top = (int) (rect2.bottom - (rect2.height() * 0.5f))) + ((int) (rect.height() * 0.8f));
		this.bounds.right = this.bounds.left + ((int) (rect.width() * 0.8f));
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.save();
		canvas.translate(this.bounds.left, this.bounds.top);
		// Scaling after the translate shrinks the overlay about the bounds' top-left corner,
		// matching the 0.8 factor used in layout.
		canvas.scale(0.8f, 0.8f);
		this.element.draw(canvas);
		canvas.restore();
	}
}
