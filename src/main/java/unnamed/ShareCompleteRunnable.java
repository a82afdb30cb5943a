package unnamed;

/** Shares the prepared content on the UI thread. */
public final class ShareCompleteRunnable implements Runnable {
    public final ShareCallback callback;

    public ShareCompleteRunnable(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.share();
    }
}
