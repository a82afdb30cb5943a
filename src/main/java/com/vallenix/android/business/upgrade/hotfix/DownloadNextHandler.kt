/*
 * Ignores every Int emitted by the patch download observable.
 */
package com.vallenix.android.business.upgrade.hotfix

import io.reactivex.functions.Consumer

internal object DownloadNextHandler : Consumer<Int> {
    override fun accept(p1: Int) {}
}
