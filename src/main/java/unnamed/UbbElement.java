package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.Collections;
import java.util.List;

/**
 * A piece of a formula drawn in a UbbView as one box (FputRender): layout sets rect, which is also
 * the piece's only rect in its line.
 */
public abstract class UbbElement extends ImageSpanBase {
    public final UbbView ubbView;
    public final Rect rect = new Rect();

    public UbbElement(UbbView ubbView, UbbText element) {
        super(ubbView, element);
        this.ubbView = ubbView;
    }

    /** Moves the box so that its middle is at y. */
    public abstract void alignCenter(int y);

    /** How far the middle of the box lies below its top. */
    public abstract int getCenterOffset();

    @Override
    public List<Rect> getRects() {
        return Collections.singletonList(rect);
    }
}
