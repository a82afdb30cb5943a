package unnamed;

/**
 * Work posted to a view's queue, chosen by kind. Kind 1: a UbbBitmapCallback's view lays out and
 * draws again with the bitmap that arrived.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            UbbBitmapCallback callback = (UbbBitmapCallback) target;
            callback.view.requestLayout();
            callback.view.invalidate();
        }
    }
}
