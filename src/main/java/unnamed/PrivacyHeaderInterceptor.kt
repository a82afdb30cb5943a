/*
 * Rewrites each outgoing request's query and handles slider-verification challenges. It adds
 * version, vendor, app and apcid, plus either the device id or an agreeprivacy=0 flag, depending
 * on the supplier's current answer. A quick-login request also gets the stored abxContextId once.
 * A 430 response body is parsed as context info, and the slider is shown on the main thread while
 * this thread waits on SlideVerifyManager.lock. After success the request is retried with the
 * context id, or for quick login the id is kept for the next request. A debug-only step reads the
 * forcetype header.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.vallenix.android.business.common.CommonInitializer
import com.vallenix.android.business.common.api.ApcIdManager
import com.vallenix.android.business.common.security.verification.SlideVerifyManager
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.common.activity.FbActivity
import kotlin.jvm.internal.Ref
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * 拼接隐私相关的参数。
 */
class PrivacyHeaderInterceptor(privacySupplier: PrivacyAgreeSupplier) : Interceptor {
    @JvmField
    val privacySupplier: ValueSupplier<Boolean> = privacySupplier

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.toString()

        //根据当前隐私同意结果拼接参数
        val params = PrivacyQueryBuilder.buildPrivacyQuery(privacySupplier.get())
        // The parameters are appended as raw text, so an existing query is extended with & and a
        // bare URL gets ?.
        val newUrl = if (url.contains("?")) "$url&$params" else "$url?$params"

        //请求拼接滑块验证码contextId
        var realUrl = newUrl
        val uri = request.url
        if (SlideVerifyManager.isQuickLoginWithToken(uri)) {
            val contextId = SlideVerifyManager.currentContextId
            if (!contextId.isNullOrEmpty()) {
                realUrl += if (realUrl.contains("?")) "&" else "?"
                realUrl += "abxContextId=" + contextId
                // Clearing the id right after use attaches it to only one quick-login request.
                SlideVerifyManager.currentContextId = null
            }
        }

        request = request.newBuilder()
            .url(realUrl)
            .build()
        var response: Response = chain.proceed(request)
        if (response.code == 430 /* 0x1ae */) {
            //解析滑块验证码返回的内容
            var rsp: String? = null
            val responseBody = response.body
            if (responseBody != null) {
                val source: BufferedSource = responseBody.source()
                // Requesting Long.MAX_VALUE bytes buffers the whole body, and reading a clone
                // leaves that buffer intact, so the body can still be read downstream when no
                // retry happens.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer: Buffer = source.buffer()
                val charset: Charset = StandardCharsets.UTF_8
                rsp = buffer.clone().readString(charset)
            }
            if (rsp != null) {
                val contextInfo = JsonUtils.fromJson(rsp, SlideVerifyManager.ContextInfo::class.java) as SlideVerifyManager.ContextInfo?
                if (contextInfo != null) {
                    // A BooleanRef lets the task on the main thread report success back to this
                    // waiting thread.
                    val hasUploadSuccess = Ref.BooleanRef()
                    val r = response.request
                    //在主线程处理滑块验证，当前线程等待验证结束
                    val lock = SlideVerifyManager.lock
                    // The task is posted while the lock is held, and any notify needs that
                    // monitor, so the task cannot notify before this thread is waiting; wait
                    // releases the lock meanwhile.
                    synchronized(lock) {
                        BaseRuntime.getRuntime().mainHandler
                            .post(ShowSlideVerifyTask(contextInfo, hasUploadSuccess, r))
                        (lock as java.lang.Object).wait()
                    }
                    if (hasUploadSuccess.element) {
                        if (SlideVerifyManager.isQuickLoginWithToken(r.url)) {
                            //快捷登录的接口特殊处理，contextId留到下次请求时拼接
                            SlideVerifyManager.currentContextId = contextInfo.contextId
                        } else {
                            val u = r.url
                            //追加contextId后重新请求
                            val location = u.newBuilder().addEncodedQueryParameter("abxContextId", contextInfo.contextId).build()
                            val newRequest = r.newBuilder()
                                .url(location)
                                .build()
                            // The 430 response is closed before proceeding again, so its body and
                            // connection are released.
                            response.close()
                            response = chain.proceed(newRequest)
                            AppLogger.logger.debug(CommonInitializer.marker, "slideVerify requestAgain: url = $location")
                        }
                    }
                }
            }
        }
        //强制升级提示
        if (DebugFlags.isEnabled()) {
            var forceType = 0
            try {
                // A missing header counts as 0, and a non-numeric one is printed and also leaves
                // 0, so only 1 or 2 post LoginCancelRunnable to the top FbActivity.
                forceType = Integer.valueOf(response.header("forcetype", "0")!!)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            if (forceType == 1 || forceType == 2) {
                val topActivity: Activity? = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                if (topActivity != null && (topActivity is FbActivity)) {
                    val finalForceType = forceType
                    topActivity.runOnUiThread(LoginCancelRunnable(topActivity, finalForceType))
                    response.code
                }
            }
        }
        return response
    }

    /**
     * 拼接隐私相关的参数。
     */
    object PrivacyQueryBuilder {
        @JvmStatic
        fun buildPrivacyQuery(isPrivacyAgree: Boolean): String {
            val builder: Uri.Builder = Uri.Builder()
                .appendQueryParameter("version", FbAppConfig.config.getVersionName())
                .appendQueryParameter("vendor", FbAppConfig.config.getChannel())
                .appendQueryParameter("app", "YOUR_APP_ID")
                .appendQueryParameter("apcid", ApcIdManager.getTypeValue().toString() + "")
            if (isPrivacyAgree) {
                DeviceIdManager.getInstance()
                builder.appendQueryParameter("deviceId", DeviceIdManager.getDeviceId())
            } else {
                //隐私未同意时通过此参数告知后台
                builder.appendQueryParameter("agreeprivacy", 0.toString() + "")
            }
            return builder.build().getEncodedQuery() ?: ""
        }
    }
}
