package unnamed;

/** Tells the user on the UI thread that the content could not be prepared. */
public final class ShareErrorRunnable implements Runnable {
    public final ShareCallback callback;

    public ShareErrorRunnable(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fail();
    }
}
