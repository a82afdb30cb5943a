/*
 * Cancellation handler that is both a node of a coroutine lock-free list and a Throwable-taking
 * function.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancelHandler extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void onCancel(Throwable cause);
}
