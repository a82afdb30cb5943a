package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

/**
 * A span drawn over the others of its paragraph; its frame may reach below the text.
 */
public abstract class UbbOverlayLayout extends ImageSpanBase {
    public final Rect frame = new Rect();

    public UbbOverlayLayout(UbbView view, UbbText element) {
        super(view, element);
    }
}
