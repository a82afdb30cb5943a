/*
 * Prints the stack trace of any error it receives, such as a failed patch-rules fetch.
 */
package com.vallenix.android.business.upgrade.hotfix

import io.reactivex.functions.Consumer

internal object StackTracePrinter : Consumer<Throwable> {
    override fun accept(p1: Throwable) {
        p1.printStackTrace()
    }
}
