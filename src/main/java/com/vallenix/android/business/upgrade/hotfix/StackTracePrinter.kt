package com.vallenix.android.business.upgrade.hotfix

internal object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
