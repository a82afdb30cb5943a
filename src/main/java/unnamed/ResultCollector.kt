package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Keeps the first emitted value and aborts the flow
class ResultCollector(val result: Ref.ObjectRef<Any?>) : FlowCollector<Any> {
    override suspend fun emit(element: Any) {
        result.element = element
        // Throwing stops upstream emission, so at most one value is stored.
        throw AbortFlowException(this)
    }
}
