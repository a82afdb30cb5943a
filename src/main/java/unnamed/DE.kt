/*
 * Declares a coroutine context element whose companion Key lets code fetch an implementation from
 * a CoroutineContext by key; it exposes an isCancelled flag and accepts Throwable-taking handler
 * lambdas.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public interface DE : CoroutineContext.Element {
    public val isCancelled: Boolean
    public fun a(): Boolean
    public fun d(cause: CancellationException?)
    suspend fun o()
    public fun p(): CancellationException
    public fun f(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: (Throwable?) -> Unit
    ): bn

    public fun H(handler: (Throwable?) -> Unit): bn

    fun k(child: HE): if_

    fun start(): Boolean

    companion object Key : CoroutineContext.Key<DE>
}
