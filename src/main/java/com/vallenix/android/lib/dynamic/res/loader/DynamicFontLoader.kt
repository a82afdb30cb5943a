package com.vallenix.android.lib.dynamic.res.loader

import android.content.res.AssetManager
import android.graphics.Typeface
import androidx.annotation.Keep
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.download.DownloadManager
import unnamed.DynamicResUtils

/**
 * 动态字体加载，目前只支持按文件名加载远程字体。
 */
@Keep
object DynamicFontLoader {
    /**
     * 在 assets 中动态加载自定义字体。
     *
     * 调用前请检查，动态字体资源是否已下载完毕，否则使用备用字体。
     * @param mgr The application's asset manager
     * @param pathStr The file name of the font data in the assets directory
     * @return The new typeface.
     */
    @JvmStatic
    fun createFromAsset(mgr: AssetManager?, pathStr: String?): Typeface {
        // A null path becomes "" and is then looked up like any other name.
        val path = pathStr ?: ""
        // 如果不是动态字体，则直接用 SystemTypeface 加载
        val dFile = DynamicResUtils.findDynamicFile(path) ?: return Typeface.createFromAsset(mgr, path)
        DynamicResLogger.log("DynamicFont createFromAsset $path")

        // A valid local file is used directly. Without one, a download starts with no callback and
        // DEFAULT is returned, so a later call can pick up the font.
        return DynamicResUtils.getValidFile(dFile)?.let {
            DynamicResLogger.logResult("DynamicFont", path, true, System.currentTimeMillis())
            Typeface.createFromFile(it)
        } ?: let {
            // 字体文件加载失败
            DynamicResLogger.logResult("DynamicFont", path, false, System.currentTimeMillis())
            DownloadManager.getInstance(null).loadFile(dFile, null)
            Typeface.DEFAULT
        }
    }

}
