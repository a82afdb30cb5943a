package unnamed;

import android.graphics.Rect;

import java.util.concurrent.CopyOnWriteArrayList;

/** Elements drawn over a view, placed relative to the overlay's bounds. */
public final class DrawableOverlay {
    public final Rect bounds = new Rect();
    public final CopyOnWriteArrayList<OverlayElement> elements = new CopyOnWriteArrayList<>();
}
