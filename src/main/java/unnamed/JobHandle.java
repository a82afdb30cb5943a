/*
 * Handle to a job that yields R: poll it, read its state or continuation, add listeners, fail it,
 * and check whether it is done or cancelled.
 */
package unnamed;

public interface JobHandle<R> {
    public abstract Object poll(JobSource handler);

    public abstract Object getState();

    public abstract Continuation<R> getContinuation();

    public abstract void addListener(JobListener listener);

    public abstract void fail(Throwable cause);

    public abstract boolean isDone();

    public abstract boolean isCancelled();
}
