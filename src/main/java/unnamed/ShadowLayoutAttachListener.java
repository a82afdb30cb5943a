package unnamed;

import android.view.View;

/**
 * Redraws the view when it is attached again, so a shadow whose size or colour changed while the
 * view was detached is painted afresh.
 */
public final class ShadowLayoutAttachListener implements View.OnAttachStateChangeListener {
    private final ShadowLayoutImpl shadow;

    public ShadowLayoutAttachListener(ShadowLayoutImpl shadow) {
        this.shadow = shadow;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        shadow.view.invalidate();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
