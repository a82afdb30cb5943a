/*
 * Runnable that picks one action by the type code given at construction. Type 0 collapses the
 * action view of the item held by a Toolbar, and every other code tells a CameraStateCallback that
 * its state changed.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ActionRunnable2 implements Runnable {
    public final int type;
    public final Object target;

    public ActionRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void run() {
        int type = this.type;
        androidx.appcompat.view.menu.h expandedItem = null;
        Object target = this.target;
        switch (type) {
            case 0:
                Toolbar.f presenter = ((Toolbar) target).M;
                // Both the Toolbar's M value and its b value can be null, and in either case
                // nothing is collapsed.
                if (presenter != null) {
                    expandedItem = presenter.b;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            default:
                // Any type other than 0 lands here, so the target must then be a
                // CameraStateCallback or the cast throws.
                CameraStateCallback cameraStateCallback = (CameraStateCallback) target;
                cameraStateCallback.onStateChanged();
                return;
        }
    }
}
