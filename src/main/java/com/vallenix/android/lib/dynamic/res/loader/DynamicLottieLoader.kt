/*
 * Synchronously builds a Lottie composition for a file listed in the dynamic file config and
 * returns null for any other name. A locally available file is used first. Otherwise a download is
 * requested, and its file is used only if the callback has set it by the time that call returns.
 * onFileLoadResult then parses .zip or .lottie archives as zip streams and anything else as JSON.
 * A missing file becomes a failed result.
 */
package com.vallenix.android.lib.dynamic.res.loader

import android.content.Context
import androidx.annotation.Keep
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import unnamed.DynamicResUtils
import com.vallenix.android.lib.dynamic.res.download.DynamicResDownloader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.SocketException
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref

@Keep
object DynamicLottieLoader {
    // 提供给自定义Lottie加载业务拦截方法。目标是远程文件时，直接返回下载同步加载结果。
    @JvmStatic
    fun fromAssetSyncIntercept(
            context: Context?,
            fileName: String?,
            cacheKey: String?
    ): LottieResult<LottieComposition>? {
        // A null context, a null name, or a name absent from the dynamic config each return null,
        // meaning the load is not intercepted.
        context ?: return null
        fileName ?: return null
        DynamicResUtils.findDynamicFile(fileName) ?: return null

        val startTime = System.currentTimeMillis()
        DynamicResLogger.log("DynamicLottie fromAssetSync $fileName")
        var file = DynamicResUtils.getFileByName(fileName)
        if (file == null) {
            val target = Ref.ObjectRef<File?>()
            val nFile = DynamicResUtils.findDynamicFile(fileName)
            nFile?.run {
                val downloader = DynamicResDownloader
                downloader.downloadFile(this, { target.element = it })
            }
            // If the download callback has not run yet, target.element is still null and the
            // result below is a failure.
            file = target.element
        }
        return onFileLoadResult(context, fileName, file, cacheKey, startTime)
    }

    private fun onFileLoadResult(context: Context, fileName: String, file: File?, cacheKey: String?, startTime: Long): LottieResult<LottieComposition> {
        return file?.let {
            return@let try {
                // Success is logged before parsing, so it records that a file was found, not that
                // it parsed.
                DynamicResLogger.logResult("DynamicLottie", fileName, true, startTime)
                if (fileName.endsWith(".zip") || fileName.endsWith(".lottie")) {
                    LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(it)), cacheKey)
                } else {
                    LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(it), cacheKey)
                }
            } catch (e: IOException) {
                // Only IOException is caught and wrapped as a failed result; other exceptions
                // propagate to the caller.
                LottieResult<LottieComposition>(e)
            }
        } ?: let {
            DynamicResLogger.logResult("DynamicLottie", fileName, false, startTime)
            // A missing file yields a failure result carrying a SocketException, never null, so
            // this request still counts as handled.
            return@let LottieResult<LottieComposition>(SocketException())
        }
    }
}
