/*
 * Cancellation hook whose cancel may throw any checked exception to its caller.
 */
package unnamed;

public interface ThrowingCancellable {
    void cancel() throws Exception;
}
