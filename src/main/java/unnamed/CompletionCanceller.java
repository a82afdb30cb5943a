/*
 * Reacts to a job finishing by cancelling the stored task with the cause the task derives for that
 * job, unless a reusable task's delegate agrees to postpone that cancellation.
 */
package unnamed;

public final class CompletionCanceller extends JobNode {
    public final CancellableTask<?> continuation;

    public CompletionCanceller(CancellableTask<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p1) {
        this.handle((Throwable) p1);
        return Unit.INSTANCE;
    }

    @Override
    public final void handle(Throwable cause) {
        Throwable exception = this.continuation.cancellationCauseFor(this.getJob());

        Object waitingContinuations = this.continuation.delegate;
        // Short-circuit order matters: the delegate is cast to CancellationPostponer only for a
        // reusable task, so a non-reusable task is cancelled without the cast.
        if (!this.continuation.isReusable()
                || !((CancellationPostponer) waitingContinuations).postponeCancellation(exception)) {
            this.continuation.cancel(exception);

            // Only a non-reusable task is detached after cancelling; a reusable one stays
            // attached.
            if (!this.continuation.isReusable()) {
                this.continuation.detach();
            }
        }
    }
}
