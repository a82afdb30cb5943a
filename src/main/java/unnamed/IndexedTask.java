package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Posted by the share dialog once attached (kind 3): its sheet rises into view. */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final ShareDialog dialog;
    public final ConstraintLayout container;

    public IndexedTask(int kind, ShareDialog dialog, ConstraintLayout container) {
        this.kind = kind;
        this.dialog = dialog;
        this.container = container;
    }

    @Override
    public void run() {
        dialog.beginTransition(container, false);
        container.requestLayout();
    }
}
