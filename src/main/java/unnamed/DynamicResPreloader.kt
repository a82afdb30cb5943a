/*
 * Preloads dynamic resource files that lack a valid local copy, calling the downloader for each in
 * priority order and reporting start, completion, success or failure through DynamicResLogger.
 * Progress is tracked in two atomic counters. PreloadState holds the shared retry delay and round
 * index, which label the logs and advance when a round ends with failures. The emitter receives
 * true once the loop ends.
 */
package unnamed

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import io.reactivex.SingleEmitter
import com.vallenix.android.lib.dynamic.res.DynamicResLogger
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig
import com.vallenix.android.lib.dynamic.res.download.DynamicResDownloader
import java.util.concurrent.atomic.AtomicInteger

class DynamicResPreloader : PreloadTask, ValueSupplier<Boolean> {

    override fun get(): Boolean {
        return PrivacyPrefs.isPrivacyAgreed()
    }

    override fun preload(emitter: SingleEmitter<Boolean>) {
        val allDynamicFiles = DynamicResConfig.dynamicFiles.files
        val allDynamicFilesSize = allDynamicFiles.size
        // A file needs downloading when DynamicResUtils returns no valid copy or the returned file
        // is missing on disk; toMutableList permits the in-place sort below.
        val needDownLoadDynamicFiles = allDynamicFiles.filter {
            val existedFile = DynamicResUtils.getValidFile(it)
            existedFile == null || !existedFile.exists()
        }.toMutableList()

        needDownLoadDynamicFiles.sortWith(DynamicFilePriorityComparator())

        val preloadFilesSize = needDownLoadDynamicFiles.size
        val preloadIndex = PreloadState.index

        val map = mutableMapOf<String, String>()
        map["totalCnt"] = "$allDynamicFilesSize"
        map["preloadCnt"] = "$preloadFilesSize"
        map["preloadIndex"] = "preloadIndex$preloadIndex"
        map["curPage"] = ActivityUtils.getTopActivity()?.javaClass?.name.orEmpty()
        // An empty download list is logged as already completed and skips the loop below.
        if (preloadFilesSize > 0) {
            DynamicResLogger.sendLog("PreloadResStart", map)
        } else {
            DynamicResLogger.sendLog("PreloadResCompleted", map)
        }

        if (needDownLoadDynamicFiles.isNotEmpty()) {
            val startTime = System.currentTimeMillis()
            val finishCounter = AtomicInteger(0)
            val successCounter = AtomicInteger(0)
            needDownLoadDynamicFiles.forEach {
                DynamicResLogger.d("preload No.${finishCounter.get()} ${it.name}")
                val successCallback = SuccessCounter(successCounter)
                DynamicResDownloader.downloadFile(it, successCallback)

                val totalFileSize = allDynamicFiles.size
                val totalPreloadSize = needDownLoadDynamicFiles.size
                // A file counts as finished as soon as downloadFile returns, and failures are
                // finished minus the successes SuccessCounter has recorded so far, e.g. 3 finished
                // with 2 successes gives 1 failed.
                val finishFileSize = finishCounter.incrementAndGet()
                val failedFileSize = finishFileSize - successCounter.get()
                val logState = PreloadState.index

                if (DynamicResLogger.debugEnabled) {
                    DynamicResLogger.d(
                        "total:${totalFileSize}, finish=${finishFileSize}, " +
                                "failed=${failedFileSize}, " +
                                "preloadIndex=${logState}"
                    )
                }

                // finishFileSize runs 1..n over n files, so this holds only on the last iteration
                // and the summary is sent once per call.
                if (totalPreloadSize <= finishFileSize) {
                    val resultMap = mutableMapOf<String, String>()
                    resultMap["totalCnt"] = "$totalFileSize"
                    resultMap["preloadCnt"] = "$totalPreloadSize"
                    resultMap["preloadIndex"] = "preloadIndex$logState"
                    resultMap["failedCnt"] = "$failedFileSize"
                    resultMap["useTime"] = "${System.currentTimeMillis() - startTime}ms"
                    resultMap["curPage"] = ActivityUtils.getTopActivity()?.javaClass?.name.orEmpty()
                    if (failedFileSize == 0) {
                        DynamicResLogger.sendLog("PreloadResSuccess", resultMap)
                    } else {
                        DynamicResLogger.sendLog("PreloadResFailed", resultMap)
                    }
                }

                // Also reached only on the last iteration, and only when at least one file failed.
                if (finishFileSize >= totalPreloadSize && failedFileSize > 0) {
                    // retry the failed downloads later, doubling the delay each round
                    ThreadUtils.runOnUiThreadDelayed(
                        PreloadRetryTask(1),
                        PreloadState.delayMillis
                    )

                    // Doubling after scheduling means the retry just posted keeps the old delay:
                    // with 1000 ms it fires after 1000 ms, and the next round waits 2000 ms.
                    PreloadState.delayMillis *= 2
                    PreloadState.index++
                }
            }
        }

        // True is emitted even when downloads failed; failures are handled only by the delayed
        // retry.
        emitter.onSuccess(true)
    }
}
