package com.vallenix.android.business.upgrade.hotfix

internal object DownloadNextHandler : (Int?) -> Unit {
    override fun invoke(p1: Int?) {}
}
