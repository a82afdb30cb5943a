/*
 * Hands out a FileInputStream for a named file. If the name is not in the dynamic file config, the
 * stream comes from the app's assets; otherwise it comes from a downloaded file through
 * RemoteFileCallback. There is no scheduler switch here, so the asset path calls back
 * synchronously on the caller's thread. The receiver of the stream owns it and has to close it.
 */
package com.vallenix.android.lib.dynamic.res.loader

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import com.vallenix.android.lib.dynamic.res.download.DownloadManager
import java.io.FileInputStream
import java.util.function.Consumer

/**
 * 要使用这个类，同样需要在混淆文件中添加 keep 规则
 */
@Keep
object DynamicFileLoader {
    private fun loadAssetInputSteam(assetName: String, onSuccess: Consumer<FileInputStream>? = null, onError: Consumer<Throwable>? = null) {
        try {
            // openFd works only for assets stored uncompressed in the APK. A compressed asset
            // throws here and is reported through onError, then logged.
            onSuccess?.accept(Utils.getApp().resources.assets.openFd(assetName).createInputStream())
        } catch (e: Exception) {
            onError?.accept(e)
            DynamicResLogger.logError(assetName, e)
        }
    }

    /**
     * 通过文件名，动态加载远程文件。具体的规则与 [DynamicDrawableLoader.loadDrawable] 一致。
     * 此方法为异步调用，不会卡 UI 线程
     */
    @JvmStatic
    @JvmOverloads
    fun loadInputStream(ci: LifecycleOwner?, assetName: String, onSuccess: Consumer<FileInputStream>? = null, onError: Consumer<Throwable>? = null) {
        DynamicResLogger.log("DynamicFile loadInputStream $assetName")
        // Same exact-name lookup as the drawable loader: a name that is not listed falls back to
        // the assets.
        val fileInfo = DynamicResConfig.dynamicFiles.files.find { it.name == assetName }

        if (fileInfo == null) {
            loadAssetInputSteam(assetName, onSuccess, onError)
        } else {
            loadRemoteInputStream(ci, fileInfo, onSuccess, onError)
        }
    }

    private fun loadRemoteInputStream(ci: LifecycleOwner?, fileInfo: DynamicFile, onSuccess: Consumer<FileInputStream>? = null, onError: Consumer<Throwable>? = null) {
        val s = System.currentTimeMillis()

        DownloadManager.getInstance(ci).loadFile(fileInfo, RemoteFileCallback(s, onSuccess, onError, fileInfo))
    }
}
