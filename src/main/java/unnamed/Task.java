/*
 * Read-only view of an asynchronous result: whether it has completed or been canceled, and its
 * result or exception.
 */
package unnamed;

public abstract class Task<TResult> {
    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();
}
