/*
 * Routes SVGA animation loading so that assets listed in the dynamic resource config are fetched
 * through the download manager. Both entry points match the asset by exact file name. On success
 * they open the downloaded file as a stream and pass it to the parser. Each result is logged with
 * the time elapsed since the download was requested. decodeFromAssets reports failure to the
 * caller's callback, while parserSourceIntercept feeds a view that it holds only weakly.
 */
package com.vallenix.android.lib.dynamic.res.loader

import androidx.annotation.Keep
import com.blankj.utilcode.util.Utils
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig
import com.vallenix.android.lib.dynamic.res.download.DownloadManager
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import unnamed.DownloadCallback
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference

@Keep
object DynamicSvgaLoader {

    @JvmStatic
    fun parse(parser: SVGAParser?, assetsName: String, callback: SVGAParser.c?) {
        DynamicResLogger.log("DynamicSvga parse $assetsName callback=$callback")
        decodeFromAssets(parser, assetsName, callback, null)
    }

    @JvmStatic
    fun decodeFromAssets(
        parser: SVGAParser?,
        assetsName: String?,
        callback: SVGAParser.c?,
        compact: SVGAParser.d? = null
    ) {
        // A null name or a missing application context returns without ever invoking the callback.
        assetsName ?: return
        val context = Utils.getApp() ?: return
        val parser1 = parser ?: SVGAParser(context)
        DynamicResLogger.log("DynamicSvga parse $assetsName callback=$compact")

        val file = DynamicResConfig.dynamicFiles.files.firstOrNull { file -> file.name == assetsName }
        if (file == null) {
            // 非动态资源，走原始 assets 解析
            parser1.f(assetsName, callback, compact)
            return
        }
        val startTime = System.currentTimeMillis()
        DownloadManager.getInstance(null).loadFile(file, object : DownloadCallback {
            override fun onSuccess(file: File) {
                val url = SVGACache.b(assetsName)
                // The compact argument is not forwarded here; it reaches the parser only on the
                // non-dynamic path.
                parser1.h(FileInputStream(file), url, callback, null)
                DynamicResLogger.logLoadResult("DynamicSvga", assetsName, true, startTime)
            }

            override fun onError(throwable: Throwable) {
                DynamicResLogger.logLoadResult("DynamicSvga", assetsName, false, startTime)
                callback?.onError()
            }
        })
    }

    /**
     * 拦截 SVGAImageView 内的 SVGAParser
     */
    @JvmStatic
    fun parserSourceIntercept(svgaImageView: SVGAImageView, assetsName: String?): Boolean {
        // Returns false when there is no name, no context or no dynamic entry, so the caller can
        // parse normally. Returns true as soon as the download is requested, before any result
        // arrives.
        DynamicResLogger.log("DynamicSvga parserSource $assetsName")
        assetsName ?: return false
        val context = Utils.getApp() ?: return false
        val parser = SVGAParser(context)
        val file = DynamicResConfig.dynamicFiles.files.firstOrNull { file -> file.name == assetsName } ?: return false

        // The weak reference keeps a pending download from holding the view alive; if the view is
        // collected first, the result is dropped.
        val viewRef = WeakReference(svgaImageView)
        val completion = createParseCompletion(viewRef)

        val startTime = System.currentTimeMillis()
        DownloadManager.getInstance(null).loadFile(file, object : DownloadCallback {
            override fun onSuccess(file: File) {
                val url = SVGACache.b(assetsName)
                parser.h(FileInputStream(file), url, completion, null)
                DynamicResLogger.logLoadResult("DynamicSvga", assetsName, true, startTime)
            }

            override fun onError(throwable: Throwable) {
                // On failure only a log entry is written, and the view is never notified.
                DynamicResLogger.logLoadResult("DynamicSvga", assetsName, false, startTime)
            }
        })

        return true
    }

    private fun createParseCompletion(viewRef: WeakReference<SVGAImageView>): SVGAParser.c =
        SvgaViewCallback(viewRef)
}
