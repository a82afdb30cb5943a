/*
 * Exposes a Kotlin lambda as a Mapper, whose apply calls it with the given argument.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LambdaWrapper(lambda: Lambda<*>) : Mapper<Any, Int>, com.google.android.material.tabs.d.b {

    @JvmField
    val function: Any = lambda

    override fun apply(o: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        val tmp0 = function as (Any?) -> Int
        return tmp0.invoke(o)
    }
}
