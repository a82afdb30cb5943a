/*
 * Loads native libraries that may be delivered at runtime instead of bundled. A name with no
 * dynamic entry goes straight to the system loader. Otherwise a locally cached file is loaded at
 * once. If there is no cached file, it is downloaded and loaded from the download callback, so
 * loading finishes later and the caller is not told. Only loadLibrary reads the library's ELF
 * dependency list and loads those dependencies first.
 */
package com.vallenix.android.lib.dynamic.res.loader

import androidx.annotation.Keep
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.download.DownloadManager
import unnamed.DownloadCallback
import unnamed.DynamicResUtils
import com.getkeepsafe.relinker.elf.ElfParser
import java.io.File
import java.io.IOException

/**
 * 动态下发库加载工具
 */
@Keep
object DynamicSoLoader {
    @JvmStatic
    fun load(filepath: String?) {
        filepath ?: return
        val fileName = soName2FileName(filepath)
        val dynamicFile = DynamicResUtils.findDynamicFile(filepath)
        if (dynamicFile == null) {
            // No dynamic entry for this path, so it is loaded as is.
            System.load(filepath)
            return
        }

        DynamicResLogger.log("DynamicSo load $filepath")
        // (1) 同步检测本地
        val cacheFile = DynamicResUtils.getFileByName(fileName)
        if (cacheFile != null) {
            System.load(cacheFile.absolutePath)
            DynamicResLogger.logEvent(filepath, "syncLoadSuccess")
        } else {
            DynamicResLogger.logEvent(filepath, "syncLoadFailed")
            DownloadManager.getInstance(null).loadFile(dynamicFile, object : DownloadCallback {
                // Re-enters load with the downloaded path rather than calling System.load
                // directly; the success event is logged only after that call returns.
                override fun onSuccess(file: File) {
                    // (2) 异步远程加载
                    load(file.absolutePath)
                    DynamicResLogger.logEvent(filepath, "asyncLoadSuccess")
                }

                override fun onError(throwable: Throwable) {
                    DynamicResLogger.logEvent(filepath, "asyncLoadFailed")
                }
            })
        }
    }

    @JvmStatic
    fun loadLibrary(libName: String?) {
        libName ?: return
        val fileName = soName2FileName(libName)
        val dynamicFile = DynamicResUtils.findDynamicFile(libName)
        if (dynamicFile == null) {
            System.loadLibrary(libName)
            return
        }

        DynamicResLogger.log("DynamicSo loadLibrary $libName")
        // (1) 同步检测本地
        val cacheFile = DynamicResUtils.getFileByName(fileName)
        if (cacheFile != null) {
            onFileLoaded(cacheFile, libName)
            DynamicResLogger.logEvent(libName, "syncLoadSuccess")
        } else {
            DynamicResLogger.logEvent(libName, "syncLoadFailed")
            DownloadManager.getInstance(null).loadFile(dynamicFile, object : DownloadCallback {
                // Success is logged before loading, so the event is recorded even if onFileLoaded
                // then throws.
                override fun onSuccess(file: File) {
                    // (2) 异步远程加载
                    DynamicResLogger.logEvent(libName, "asyncLoadSuccess")
                    onFileLoaded(file, libName)
                }

                override fun onError(throwable: Throwable) {
                    DynamicResLogger.logEvent(libName, "asyncLoadFailed")
                }
            })
        }
    }

    /**
     * Loads every NEEDED entry through loadLibrary before calling System.load on the file, so
     * dependencies that are themselves dynamic are fetched the same way. An IOException while
     * parsing is swallowed, and the library is then loaded with no dependencies pre-loaded.
     */
    private fun onFileLoaded(file: File, libName: String) {
        // (1) 加载依赖库
        val needDependenciesLibs: MutableList<String> = ArrayList()
        try {
            ElfParser(file).use { parser -> needDependenciesLibs.addAll(parser.parseNeededDependencies()) }
        } catch (e: IOException) {
            // ignore
        }
        for (depName in needDependenciesLibs) {
            // 去掉 "lib" 前缀和 ".so" 后缀
            val libName1 = depName.substring(3, depName.length - 3)
            loadLibrary(libName1)
        }
        // (2) 加载自身
        System.load(file.absolutePath)
    }

    /**
     * Builds the cache lookup key, e.g. "foo" becomes "libfoo.so".
     */
    private fun soName2FileName(soName: String): String = "lib$soName.so"
}
