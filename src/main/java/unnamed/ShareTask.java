package unnamed;

/** Prepares a channel's content off the main thread and reports the outcome to the callback. */
public final class ShareTask implements Runnable {
    public final ShareHandler handler;
    public final ShareCallback callback;

    public ShareTask(ShareHandler handler, ShareCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            handler.prepare(callback.content);
        } catch (Exception e) {
            callback.onPrepareFailed(e);
            return;
        }
        callback.onPrepared();
    }
}
