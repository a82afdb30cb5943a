package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Runnable {
    public final Callable callable;
    public final ResultCallback3 callback;

    public CallableTask(ResultCallback3 callback, Callable callable) {
        this.callback = callback;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            // A runtime exception thrown by onSuccess itself is also caught here and passed to
            // onError.
            callback.onSuccess(callable.call());
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
