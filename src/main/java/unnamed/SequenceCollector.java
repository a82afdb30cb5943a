package unnamed;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SequenceCollector<T> {
    /**
     * Takes a coroutine continuation, so it is called from suspending code.
     */
    public abstract Object collectFrom(Iterator<? extends T> it, CoroutineContinuation<? super UnitValue> continuation);

    public abstract CoroutineSingletons startCollect(Object obj, CoroutineContinuation continuation);
}
