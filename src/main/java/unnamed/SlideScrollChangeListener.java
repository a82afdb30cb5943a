package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * Turns the scroll position of a page into the slide progress of its SlideGestureHelper: 0 at the
 * top, 1 once the page has scrolled the given distance (in px) or more.
 */
public final class SlideScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final SlideGestureHelper helper;
    public final int distance;

    public SlideScrollChangeListener(SlideGestureHelper helper, int distance) {
        this.helper = helper;
        this.distance = distance;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float progress = distance <= 0 ? 1f : Math.min(1f, Math.max(0f, scrollY / (float) distance));
        if (progress != helper.progress) {
            helper.progress = progress;
            helper.listener.onProgress(progress);
        }
    }
}
