/*
 * Joins a job to a continuation, so resuming the continuation completes the job. resumeWith turns
 * a Result into a job state and tries to complete the job once. resumeInternal sorts a completion
 * state into a failure hook or a value hook. The job adds itself to its own context, so code that
 * runs under jobContext finds this job as its Job element.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletionHandlerException;

/**
 * Base class of coroutines that are jobs and continuations at the same time.
 *
 * @param <T> the type this job completes with.
 */
public abstract class AbstractCoroutineJob<T> extends ParentJob implements Continuation<T>, CoroutineScope2 {

    public final CoroutineContext jobContext;

    /**
     * A CoroutineContext of this job.
     */
    @Override
    public final CoroutineContext getContext() {
        return jobContext;
    }

    public AbstractCoroutineJob(CoroutineContext parentContext, boolean active) {
        super(active);
        // The parent is looked up in the incoming context before this job exists in any context.
        // jobContext is then that context plus this job, which replaces the parent's Job element
        // under the same key.
        initParentJob(parentContext.get(Job.Key.Key));
        jobContext = parentContext.plus(this);
    }

    public void afterResumeWith(Object result) {
        completeInternal(result);
    }

    /**
     * Hook left empty here. resumeInternal calls it with the failure cause and the handled flag,
     * and calls onValueCompleted with a successful value.
     */
    public void onCompletionFailed(Throwable throwable, boolean failed) {}

    public void onValueCompleted(T value) {}

    @Override
    public final String cancellationMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void resumeInternal(Object next) {
        // A CompletedExceptionally state goes to onCompletionFailed. Any other state is taken as
        // the value and cast to T without a check.
        if (next instanceof CompletedExceptionally) {
            Throwable cause = ((CompletedExceptionally) next).cause;
            onCompletionFailed(cause, ((CompletedExceptionally) next).isHandled());
            return;
        }
        onValueCompleted((T) next);
    }

    @Override
    public final void resumeWith(Object result) {
        // A failed Result is wrapped as a CompletedExceptionally whose handled flag starts false.
        // A success passes on the raw result object.
        Throwable throwable = Result.exceptionOrNull_impl(result);
        Object makeCompletingOnce = makeCompletingOnce(throwable != null ? new CompletedExceptionally(throwable, false) : result);
        // When makeCompletingOnce returns COROUTINE_SUSPENDED, afterResumeWith is skipped, so
        // completeInternal does not run for that call.
        if (makeCompletingOnce == CoroutineIntrinsics.COROUTINE_SUSPENDED) return;
        afterResumeWith(makeCompletingOnce);
    }

    @Override
    public final void handleCompletionException(CompletionHandlerException exception) {
        CoroutineExceptionHelper.handleCoroutineException(jobContext, exception);
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public String stateDescription() {
        return super.stateDescription();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return jobContext;
    }
}
