/*
 * A mutable holder for scale, pointer, tap, state and zoom-limit fields with fixed defaults;
 * isActive is true while pointerCount is above zero.
 */
package unnamed;

import android.graphics.PointF;

public final class ZoomState {
    public float scaleX;
    public float scaleY;
    public int mode;
    public int activePointerId = 0;
    public final PointF lastTouch = new PointF();
    public int pointerCount = 0;
    public int tapCount = 0;
    public int state = 0;
    public float minZoom = 1.2f;
    public float maxZoom = 1.7f;
    public boolean locked = false;
    /**
     * Starts at -1, while the other int fields start at 0.
     */
    public int focusIndex = -1;
    public int index = 0;

    public final boolean isActive() {
        return pointerCount > 0;
    }
}
