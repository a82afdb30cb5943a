/*
 * Bridges a finished download to DynamicDrawableLoader.resizeBitmap. The dynamic file's name
 * supplies the drawable-*dpi prefix, so remote images are scaled like bundled ones. Errors go to
 * the error consumer on whatever thread the download reports them.
 */
package com.vallenix.android.lib.dynamic.res.loader

import android.graphics.drawable.BitmapDrawable
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import unnamed.DownloadCallback
import java.io.File
import java.io.FileInputStream
import java.util.function.Consumer

class RemoteDrawableCallback(
        private val startTime: Long,
        private val drawableConsumer: Consumer<BitmapDrawable>?,
        private val errorConsumer: Consumer<Throwable>?,
        private val dynamicFile: DynamicFile,
) : DownloadCallback {

    override fun onError(throwable: Throwable) {
        errorConsumer?.accept(throwable)
        DynamicResLogger.logResult("DynamicDrawable", dynamicFile.name, false, startTime)
    }

    override fun onSuccess(file: File) {
        // The success log is written once decoding is scheduled, before the drawable has been
        // delivered.
        DynamicDrawableLoader.resizeBitmap(dynamicFile.name, FileInputStream(file), drawableConsumer, errorConsumer)
        DynamicResLogger.logResult("DynamicDrawable", dynamicFile.name, true, startTime)
    }
}
