/*
 * Keeps one download manager per Lifecycle and joins repeated requests for the same resourceKey
 * into a single in-flight DynamicFileHolder, whose pending list gathers every callback waiting on
 * it. getInstance returns the manager mapped to the owner's Lifecycle, or a shared default when
 * there is no owner. loadFile first answers from a valid local file, then tries to join an
 * existing holder, and only then starts a new Single that works on the io scheduler and delivers
 * on the main thread. On ON_DESTROY the manager removes its map entry and drops all holders and
 * their callbacks.
 */
package com.vallenix.android.lib.dynamic.res.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile
import io.reactivex.internal.operators.single.SingleCreate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DownloadCallback
import unnamed.DownloadObserver
import unnamed.DownloadSingle
import unnamed.DynamicFileHolder
import unnamed.DynamicResUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The lifecycle is used only to register this observer; a null lifecycle means onDestroy is never
 * triggered automatically.
 */
internal class DownloadManager(lifecycle: Lifecycle?) : LifecycleObserver {

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so loadFile's forEach does not throw if
     * holders are added or removed during the loop.
     */
    internal val downloads: CopyOnWriteArrayList<DynamicFileHolder> =
        CopyOnWriteArrayList<DynamicFileHolder>()

    constructor() : this(null)

    init {
        lifecycle?.addObserver(this)
    }

    companion object {

        private val managersByLifecycle = ConcurrentHashMap<Lifecycle, DownloadManager>()
        /**
         * This instance has no lifecycle, so its downloads list is never cleared by onDestroy.
         */
        private val defaultManager: DownloadManager by lazy {
            DownloadManager()
        }

        fun getInstance(owner: LifecycleOwner?): DownloadManager {
            val lifecycle: Lifecycle? = owner?.lifecycle
            lifecycle?.let {
                // For example, two calls with the same owner get the same instance, and a null
                // owner gets defaultManager.
                return if (managersByLifecycle[it] == null) {
                    managersByLifecycle[it] = DownloadManager(it)
                    managersByLifecycle[it]!!
                } else {
                    managersByLifecycle[it]!!
                }
            }
            return defaultManager
        }

    }

    fun loadFile(
        dynamicFile: DynamicFile,
        downloadCallback: DownloadCallback?
    ) {
        // 根据具体的文件获取任务，然后将 download callback 添加到列表
        val existFile = DynamicResConfig.dynamicFiles.files.find { it.name == dynamicFile.identifier }
            ?.let { DynamicResUtils.getValidFile(it) }
        // A valid existing file is returned synchronously and no holder is created.
        if (existFile != null) {
            downloadCallback?.onSuccess(existFile)
            return
        }
        downloads.forEach {
            // Holders are matched by resourceKey, while the local lookup above matches config
            // files by name against identifier.
            if (it.file.resourceKey == dynamicFile.resourceKey) {
                if (downloadCallback != null && !it.pending.contains(downloadCallback)) {
                    it.pending.add(downloadCallback)
                }
                DynamicResLogger.e("download exist! add listener, ${dynamicFile.name}")
                return
            }
        }
        val newTask = DynamicFileHolder(dynamicFile)
        if (downloadCallback != null && !newTask.pending.contains(downloadCallback)) {
            newTask.pending.add(downloadCallback)
        }
        // The holder is added before the Single starts, so a later loadFile for the same key joins
        // it instead of downloading again.
        downloads.add(newTask)
        val downloadTask = DownloadEndTask(this, newTask)
        SingleCreate(DownloadSingle(newTask, downloadTask))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadObserver(newTask, downloadTask))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // The two-argument remove deletes the entry only while it still maps to this instance.
        managersByLifecycle.remove(owner.lifecycle, this)
        downloads.forEach {
            it.pending.clear()
        }
        downloads.clear()
    }

}
