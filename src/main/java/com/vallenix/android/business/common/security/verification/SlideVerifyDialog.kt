/*
 * Shows a full-screen dialog that hosts a web page running a slide verification for one context
 * id. onCreate inflates the layout and attaches a JavaScript bridge named Verification. It then
 * installs a page client that hides the loading view once the page finishes, and builds and loads
 * the captcha URL. The page reports back through the bridge. onData parses a JSON result and
 * passes it to resultCallback on the UI thread, and onClose runs a DialogAction built around this
 * dialog.
 */
package com.vallenix.android.business.common.security.verification

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.util.Consumer
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.business.common.CommonInitializer
import com.vallenix.android.business.common.databinding.CommonSliderVerificationViewBinding
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.webview.FbWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import okio.Buffer
import unnamed.AppLogger
import com.squareup.moshi.JsonClass
import unnamed.BaseWebViewClient
import unnamed.CdnPrefixes
import unnamed.DialogAction
import unnamed.FbWebViewClient
import unnamed.MoshiHolder
import unnamed.Styles
import unnamed.VerifyCloseHandler
import unnamed.VerifyResultHandler

/**
 * 自定义再次验证页
 */
class SlideVerifyDialog(
    context: Activity,
    val abxContextId: String,
    val resultCallback: VerifyResultHandler,
    val closeCallback: VerifyCloseHandler
) : Dialog(context, Styles.Dialog_Transparent) {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    @ViewBinding
    private lateinit var binding: CommonSliderVerificationViewBinding

    /**
     * Back first steps through the web page's own history. Only when there is none does it show a
     * prompt and fall through to Dialog's default handling, which does not close a non-cancelable
     * dialog.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            ToastUtils.showShort("请完成验证")
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonSliderVerificationViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Because of this, neither back nor touches outside close the dialog, so the page's
        // onClose path is the one shown way out.
        setCancelable(false)
        binding.root.setOnClickListener {
            //点击外部不做任何操作
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //初始化WebView
        val webView = binding.webView
        // The bridge registers itself on the WebView in its init block, so constructing it is
        // enough and the instance is not kept here.
        VerificationJsBridge(
            webView,
            // The result is handed on on the main thread.
            { data -> ThreadUtils.runOnUiThread { resultCallback.accept(data) } },
            DialogAction(this, 1)
        )
        webView.setWebViewClient(
            FbWebViewClient(
                context
            ).apply {
                // Only onPageFinished acts. It ends the loading indicator, and once the indicator
                // has been shown it stays visible for at least 500 ms.
                callback = object : BaseWebViewClient.WebClientCallback {
                    override fun onPageFinished(view: WebView, url: String) {
                        val loadingView = binding.loadingView
                        // Locks on the loading view so that its dismissed flag, postedHide flag
                        // and pending show or hide callbacks change together with any other code
                        // that locks the same view.
                        synchronized(loadingView) {
                            loadingView.dismissed = true
                            // Cancels a delayed show that is still queued, so an indicator that
                            // was scheduled but not yet shown never appears.
                            loadingView.removeCallbacks(loadingView.delayedShow)
                            val now = System.currentTimeMillis()
                            val startTime = loadingView.startTime
                            val elapsed = now - startTime
                            //显示不足500ms时延迟隐藏
                            if (elapsed < 500L && startTime != -1L) {
                                // postedHide stops a second delayed hide from being posted if the
                                // page finishes more than once.
                                if (!loadingView.postedHide) {
                                    loadingView.postDelayed(loadingView.delayedHide, 500L - elapsed)
                                    loadingView.postedHide = true
                                }
                            } else {
                                loadingView.visibility = View.GONE
                            }
                        }
                    }

                    override fun onPageStarted(view: WebView, url: String) {
                        //do nothing
                    }
                }
            })
        val url = String.format(
            "%s/fpr/verification/captcha/%s/%s/%b",
            CdnPrefixes.getPrefix() + "www." +
                (if (FbAppConfig.config.serverType == FbAppConfig.ServerType.TEST) "app-test.example" else "app.example"),
            "android",
            abxContextId,
            true
        )
        webView.loadUrl(url)
        // Also passes the WebView and URL to the analytics SDK's JavaScript hook.
        JSHookAop.loadUrl(webView, url)
    }

    /**
     * webview与js交互
     */
    class VerificationJsBridge(
        webView: FbWebView,
        private val resultCallback: Consumer<VerificationData?>,
        private val closeCallback: Runnable
    ) {

        init {
            webView.addJavascriptInterface(this, "Verification")
        }

        /**
         * 设置js回调数据
         */
        @JavascriptInterface
        fun onData(data: String) {
            // WebView calls JavaScript interface methods on a background thread, not the UI
            // thread, which is why the dialog's result callback posts back to the UI thread.
            AppLogger.logger.debug(
                CommonInitializer.marker,
                "slideVerify h5 onData: data = $data"
            )
            // Looks up Moshi's adapter for VerificationData, so {"result":1} gives result 1
            // (RESULT_SUC), unknown keys are ignored, and a missing result gives 0.
            val moshi = MoshiHolder.moshi
            val buffer = Buffer().writeUtf8(data)
            //解析失败时回调null
            var verificationData: VerificationData? = null
            // Any failure, such as malformed JSON or a non-object payload, is swallowed and leaves
            // verificationData null. A JSON null payload also ends as null.
            try {
                verificationData = moshi.adapter(VerificationData::class.java).fromJson(buffer)
            } catch (e: Throwable) {
            }
            // Called once for every onData call, with either the parsed data or null.
            resultCallback.accept(verificationData)
        }

        /**
         * 关闭callback
         */
        @JavascriptInterface
        fun onClose() {
            // Runs the close action supplied at construction, which in onCreate is the
            // DialogAction wrapping this dialog.
            closeCallback.run()
        }
    }

    /**
     * RESULT_SUC and RESULT_FAIL name the expected codes, but any integer is accepted, and 0
     * appears when result is absent.
     */
    @JsonClass(generateAdapter = true)
    data class VerificationData(val result: Int) {
        companion object {
            const val RESULT_FAIL = -1
            const val RESULT_SUC = 1
        }
    }
}
