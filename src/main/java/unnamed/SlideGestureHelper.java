/*
 * Holds slide gesture state (progress plus pressed and dragging flags) together with the Listener
 * it reports to. The constructor fixes dragRatio at 0.5.
 */
package unnamed;

import com.vallenix.android.wuniu.mine.points.PointsHomeActivity.ScrollAlphaListener;

public final class SlideGestureHelper {

    public float progress = 0.0f;

    public boolean isPressed;

    public boolean isDragging;

    /** Set once a scroll listener feeds this helper. */
    public boolean attached;

    public final float dragRatio;

    public final Listener listener;

    public SlideGestureHelper(ScrollAlphaListener listener) {
        dragRatio = 0.5F;
        this.listener = listener;
    }

    public interface Listener {

        void onProgress(float progress);

        void onRelease();
    }
}
