/*
 * Abstract base for collecting elements from an iterator inside a Kotlin coroutine, resuming or
 * suspending through the given continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SequenceCollector<T> {
    public abstract Object collectFrom(Iterator<? extends T> it, Continuation<? super Unit> continuation);

    public abstract CoroutineSingletons startCollect(Object obj, Continuation continuation);
}
