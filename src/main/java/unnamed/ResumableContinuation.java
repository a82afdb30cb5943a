/*
 * A continuation contract with resume attempts by value and token, by exception, or atomically
 * with a list-node operation, each returning a marker, plus resumption on a dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public interface ResumableContinuation<T> extends BaseContinuation<T> {
    void prepare();

    BracketedString tryResume(Object value, Object token);

    BracketedString tryResumeWithException(Throwable exception);

    void resumeOn(CoroutineDispatcher dispatcher, ResumeValue value);

    BracketedString tryResumeAtomic(Object value, LockFreeLinkedListNode.a op, ResumeCallback callback);
}
