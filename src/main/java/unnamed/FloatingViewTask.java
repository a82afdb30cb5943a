package unnamed;

/** Takes the explanation down once every group was asked. */
public final class FloatingViewTask implements Runnable {
    public final FloatingView view;
    public final int kind;

    public FloatingViewTask(FloatingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.dismiss();
    }
}
