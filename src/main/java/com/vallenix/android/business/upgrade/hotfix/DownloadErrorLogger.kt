/*
 * Handles a failed patch download: logs the stack trace under the hotfix tag through Tinker's log,
 * then reports an onDownloadFailure event with the tinker marker carrying the stack trace and the
 * current patch URL, which is empty when no patch config is set.
 */
package com.vallenix.android.business.upgrade.hotfix

import android.util.Log
import com.vallenix.android.log.logback.ExternalMarker
import com.tencent.tinker.loader.shareutil.ShareTinkerLog
import io.reactivex.functions.Consumer
import unnamed.AppLogger

internal object DownloadErrorLogger : Consumer<Throwable> {
    override fun accept(p1: Throwable) {
        ShareTinkerLog.e(
            FBTinkerManager.HOTFIX_LOG_TAG,
            "download patch error:" + Log.getStackTraceString(p1)
        )
        AppLogger.logger.info(
            ExternalMarker.create(
                "tinker",
                hashMapOf<String, String>().apply {
                    this["tinker_patch_path"] = FBTinkerManager.patchConfig?.patchUrl ?: ""
                    this["tinker_msg"] = Log.getStackTraceString(p1)
                }), "onDownloadFailure"
        )
    }
}
