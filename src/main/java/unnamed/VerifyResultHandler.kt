/*
 * Handles the verification result from the dialog. On success it sets the shared flag and
 * dismisses the current dialog. Otherwise it shows a toast and logs the data as JSON. In both
 * cases it wakes every thread waiting on SlideVerifyManager.lock.
 */
package unnamed

import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.business.common.CommonInitializer
import com.vallenix.android.business.common.security.verification.SlideVerifyDialog
import com.vallenix.android.business.common.security.verification.SlideVerifyManager
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * 人机验证后的结果处理
 */
class VerifyResultHandler(
    private val contextInfo: SlideVerifyManager.ContextInfo,
    private val verifySuccess: Ref.BooleanRef,
    private val request: Request
) : ResultListener<Any?> {
    override fun accept(t: Any?) {
        // A value that is not VerificationData throws here, before the flag is set or any thread
        // is woken.
        val verifyData = t as SlideVerifyDialog.VerificationData
        if (verifyData.result == 1) { // 验证成功
            AppLogger.logger.debug(CommonInitializer.marker, "slideVerify verifySuccess: url = ${request.url}, contextId = ${contextInfo.contextId}")
            // It is set before notifyAll, so waiters that recheck it under the lock after waking
            // see true.
            verifySuccess.element = true
            //验证成功，关闭弹窗
            SlideVerifyManager.currentDialog!!.dismiss()
        } else {
            ToastUtils.showShort("验证超时，请稍后重试")
            val moshi: Moshi = MoshiHolder.moshi
            // Moshi serializes the whole VerificationData so the failure log carries every field.
            val json: String = moshi.adapter(SlideVerifyDialog.VerificationData::class.java).toJson(verifyData)
            AppLogger.logger.debug(CommonInitializer.marker, "slideVerify verifyFail: url = ${request.url}, contextId = ${contextInfo.contextId}, verifyData = $json")
        }
        // 唤醒等待验证结果的线程
        val lock = SlideVerifyManager.lock
        // notifyAll must hold the lock's monitor, and it runs on both branches, so waiters wake on
        // failure too.
        synchronized(lock) {
            (lock as java.lang.Object).notifyAll()
        }
    }
}
