/*
 * Abstract base for UBB nodes drawn in bold. It sets the paint typeface to bold, reports zero
 * padding, ignores indent changes, and exposes its one mutable bounds Rect as its only rect.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.Typeface;

import com.vallenix.android.ubb.UbbView;

import java.util.Arrays;
import java.util.List;

public abstract class BoldUbbNode extends CanvasDrawer implements RectsOwner {
    public final Rect bounds = new Rect();

    public BoldUbbNode(UbbView ubbView, UbbText ubbText) {
        super(ubbView, ubbText);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public int getPadding() {
        return 0;
    }

    @Override
    public List<Rect> getRects() {
        return Arrays.asList(this.bounds);
    }

    @Override
    public void setIndent(int i) {
    }
}
