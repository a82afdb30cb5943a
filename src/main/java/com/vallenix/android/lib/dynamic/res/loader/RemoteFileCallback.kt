/*
 * Turns a finished download into a new FileInputStream for the stream consumer. Each outcome is
 * logged under the DynamicFile tag before the consumer is called.
 */
package com.vallenix.android.lib.dynamic.res.loader

import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import unnamed.DownloadCallback
import java.io.File
import java.io.FileInputStream
import java.util.function.Consumer

class RemoteFileCallback(
        private val startTime: Long,
        private val streamConsumer: Consumer<FileInputStream>?,
        private val errorConsumer: Consumer<Throwable>?,
        private val dynamicFile: DynamicFile,
) : DownloadCallback {

    override fun onError(throwable: Throwable) {
        DynamicResLogger.logResult("DynamicFile", dynamicFile.name, false, startTime)
        errorConsumer?.accept(throwable)
    }

    override fun onSuccess(file: File) {
        DynamicResLogger.logResult("DynamicFile", dynamicFile.name, true, startTime)
        // Closing the stream is the consumer's job. If opening the file fails, the exception
        // propagates to whoever invoked onSuccess and is not sent to errorConsumer.
        val inputStream = FileInputStream(file)
        streamConsumer?.accept(inputStream)
    }
}
