package unnamed;

import android.graphics.Canvas;

/** One element of a DrawableOverlay. */
public interface OverlayElement {
    void draw(Canvas canvas);
}
