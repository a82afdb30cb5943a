package unnamed;

public final class FloatingViewShowTask implements Runnable {
    public final FloatingView view;
    public final String title;
    public final String message;

    public FloatingViewShowTask(FloatingView view, String title, String message) {
        this.view = view;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        view.show(title, message);
    }
}
