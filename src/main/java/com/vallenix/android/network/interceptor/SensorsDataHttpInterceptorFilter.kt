/*
 * Path filter that rejects every path: invoke always returns false.
 */
package com.vallenix.android.network.interceptor

object SensorsDataHttpInterceptorFilter : (String) -> Boolean {
    override fun invoke(path: String): Boolean {
        return false
    }
}
