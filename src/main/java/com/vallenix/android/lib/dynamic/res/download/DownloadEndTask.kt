package com.vallenix.android.lib.dynamic.res.download

import unnamed.DynamicFileHolder

/** A finished download leaves the manager's list, so a later request for the file starts anew. */
internal class DownloadEndTask(private val manager: DownloadManager, private val holder: DynamicFileHolder) : Runnable {
    override fun run() {
        manager.downloads.remove(holder)
    }
}
