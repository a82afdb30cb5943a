/*
 * Holds a coroutine context, an index cursor and two arrays of equal length, one for values and
 * one for ThreadContextElement entries.
 */
package unnamed;

import kotlinx.coroutines.ThreadContextElement;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ParallelState {
    public final CoroutineContext context;
    public int index;
    public final Object[] values;
    public final ThreadContextElement<Object>[] continuations;

    /**
     * i sets the length of both arrays, and index starts at 0.
     */
    public ParallelState(CoroutineContext coroutineContext, int i) {
        this.context = coroutineContext;
        this.values = new Object[i];
        this.continuations = new ThreadContextElement[i];
    }
}
