/*
 * Any value emitted to this collector throws a NullPointerException.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyFlowCollector<T> implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        throw null;
    }
}
