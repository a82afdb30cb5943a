/*
 * Opens a customer-service chat page in a WebView, with the URL built from a configured default
 * URL plus user, device, product and signature query parameters. onCreate first requires a stored
 * user id or a logged-in user, otherwise it shows a toast and finishes. It then loads the chat
 * config asynchronously, and only inside that callback creates the WebView, wires its clients,
 * builds and loads the URL, and logs the opening. UdeskChromeClient swaps the page for a
 * full-screen container while the page shows a custom view, and answers file-chooser requests
 * through a permission flow, a photo dialog or activity results, holding the page's pending
 * callback in fileCallback until one of them answers it.
 */
package com.vallenix.android.kefu.udesk.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.business.common.browser.BrowserController
import com.vallenix.android.business.common.api.ApcIdManager
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.common.BaseRuntime
import com.vallenix.android.common.activity.FbActivity
import com.vallenix.android.kefu.databinding.KefuUdeskWebActivityBinding
import com.vallenix.android.kefu.udesk.UdeskKefuModule
import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.webview.FbWebView
import com.squareup.moshi.adapter
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlin.reflect.typeOf
import unnamed.RetrofitClient
import unnamed.ApiHosts
import unnamed.AppLogger
import unnamed.BaseChromeClient
import unnamed.BroadcastRegistry
import unnamed.CallbackWebViewClient
import unnamed.CdnPrefixes
import unnamed.ActivityHelper
import unnamed.DebugFlags
import unnamed.DisplayCutoutHelper
import unnamed.DispatchRunnable3
import unnamed.FileChooserPermissionCallback
import unnamed.FileUtils2
import unnamed.KefuWebApi
import unnamed.KefuWebViewClient
import unnamed.LoginBroadcastListener
import unnamed.LogoutBroadcastListener
import unnamed.MoshiHolder
import unnamed.PermissionRequester
import unnamed.PrefsCache
import android.text.TextUtils as TextUtil
import unnamed.UriFileUtils
import unnamed.UserManager
import unnamed.WebViewRedirectHandler
import unnamed.WindowCutoutHelper

/**
 * The pluginId, groupId and productInfo fields are read only inside the config callback in
 * onCreate and in logOpened, never at construction time.
 */
@Route("/kefu/web")
class KefuWebActivity : BaseActivity() {

    /**
     * Normalised copy of the request parameters: onCreate turns blank pluginId and groupId into
     * null, so the URL-building code only needs null checks.
     */
    class LinkParams {
        var pluginId: String? = null
        var groupId: String? = null
        var productInfo: ProductInfo? = null

        companion object ParamEncoder {
            // Appends "name=value&" URL-encoded, skipping blank names or values.
            fun appendParam(builder: StringBuilder, name: String, value: String?) {
                // Example: appendParam(sb, "nonce", "ab12") appends "nonce=ab12&", while a null
                // value appends nothing; the trailing '&' is kept, so the next appended text
                // follows it directly.
                if (!name.isBlank()) {
                    if (value != null && !value.isBlank()) {
                        builder.append(URLEncoder.encode(name, "utf-8"))
                        builder.append("=")
                        builder.append(URLEncoder.encode(value, "utf-8"))
                        builder.append('&')
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only inside the config callback in onCreate, so it stays uninitialised while config
     * loads and when a logged-out user is sent away.
     */
    private lateinit var browser: BrowserController

    @RequestParam
    private var pluginId: String? = null
    @RequestParam
    private var groupId: String? = null
    @RequestParam
    private var productInfo: ProductInfo? = null

    @ViewBinding
    private lateinit var binding: KefuUdeskWebActivityBinding

    /**
     * Final page URL, set just before loading and read by logOpened; null until the config
     * callback has run.
     */
    private var url: String? = null

    /**
     * Adds login and logout listeners to the registry built by the base class and returns that
     * same registry.
     */
    override fun createBroadcastRegistry(): BroadcastRegistry {
        val registry = super.createBroadcastRegistry()
        registry.register("action.account.login", LoginBroadcastListener(this))
        registry.register("user.logout", LogoutBroadcastListener(this))
        return registry
    }

    override fun onBackPressed() {
        // The isInitialized check guards a back press that arrives before the config callback has
        // created the browser; with page history, back navigates inside the page instead of
        // closing the activity.
        if (::browser.isInitialized && browser.webView.canGoBack()) {
            browser.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored id first, falling back to the UserManager id; either a non-zero stored id or a
        // logged-in user is enough to continue.
        val userId: Long = PrefsCache.get(
            "business.common.pref", "common_user_id",
            UserManager.getInstance().userIdOrZero
        )
        if (userId != 0L || UserManager.getInstance().isLoggedIn()) {
            dialogManager.showLoading(this, "")
            // A null config only shows a toast; building continues and depends on kefuAppConfig
            // below, which throws IllegalArgumentException when it is null.
            UdeskKefuModule.loadUdeskConfig { config ->
                if (config == null) {
                    ToastUtils.showShort("获取配置失败")
                }
                dialogManager.dismissLoading()

                // The WebView uses the application context and is added to the container only
                // after loadUrl has been called.
                val webView = FbWebView(applicationContext)
                browser = BrowserController(this, webView, this, null, null)
                webView.webChromeClient = UdeskChromeClient(this, binding)
                val webViewClient = CallbackWebViewClient(this)
                webViewClient.redirectHandler = WebViewRedirectHandler(this)
                webViewClient.pageListener = KefuWebViewClient(this)
                webView.webViewClient = webViewClient

                val linkParams = LinkParams()
                var paramValue: String? = pluginId
                // Example: a pluginId of "  " becomes null here, so no web_plugin_id is written
                // into the query.
                linkParams.pluginId = if (paramValue == null || paramValue.isBlank()) null else paramValue
                paramValue = groupId
                linkParams.groupId = if (paramValue == null || paramValue.isBlank()) null else paramValue
                linkParams.productInfo = productInfo

                val kefuConfig = UdeskKefuModule.kefuAppConfig
                    ?: throw IllegalArgumentException("Null KefuConfig.")
                val appConfig = FbAppConfig.config
                val uri = Uri.parse(kefuConfig.defaultUrl)
                // The encoded form is kept so existing escapes survive, because the query is put
                // back with encodedQuery rather than re-encoded.
                var query: String? = uri.encodedQuery
                if (linkParams.pluginId != null) {
                    val pluginParam = "web_plugin_id=" + linkParams.pluginId
                    // Example with pluginId "p9": query "a=1&web_plugin_id=old" becomes
                    // "a=1&web_plugin_id=p9", "a=1" becomes "a=1&web_plugin_id=p9", and a null or
                    // empty query becomes "web_plugin_id=p9". The id is inserted without URL
                    // encoding.
                    val regex = Regex("(web_plugin_id=[^&]*)")
                    query = if (query != null && regex.containsMatchIn(query)) {
                        regex.replace(query, pluginParam)
                    } else if (!query.isNullOrEmpty()) {
                        query + "&" + pluginParam
                    } else {
                        pluginParam
                    }
                }
                if (linkParams.groupId != null) {
                    // Example with groupId "g2": query "a=1" becomes
                    // "a=1&group_id=g2&transfer=true", and a null or empty query becomes
                    // "group_id=g2&transfer=true"; an existing group_id value is replaced in place
                    // and "&transfer=true" is still appended.
                    var groupParam = "group_id=" + linkParams.groupId
                    val regex = Regex("(group_id=[^&]*)")
                    if (query != null && regex.containsMatchIn(query)) {
                        groupParam = regex.replace(query, groupParam)
                    } else if (!query.isNullOrEmpty()) {
                        groupParam = query + "&" + groupParam
                    }
                    query = groupParam + "&transfer=true"
                }
                // The URL is rebuilt from its parts so the fragment is kept, and every
                // appendQueryParameter call below adds its value, encoded, after the edited query.
                val builder = Uri.Builder()
                    .scheme(uri.scheme)
                    .authority(uri.authority)
                    .path(uri.path)
                    .encodedQuery(query)
                    .fragment(uri.fragment)

                // The account name comes from one preference key, falls back to a second key, and
                // finally to an empty string.
                var account: String = PrefsCache.get(
                    "business.common.pref", "common_user_account",
                    PrefsCache.get<String>("business.common.pref", "user.account", "")
                )
                // Guest mode prefixes the account with a fixed label; the prefixed value is what
                // both account parameters receive.
                if (DebugFlags.isGuestMode()) {
                    account = "游客$account"
                }
                val appKey = UdeskKefuModule.appName
                // Starts as the decimal user id, for example 123 becomes "123".
                var webToken = PrefsCache.get(
                    "business.common.pref", "common_user_id",
                    UserManager.getInstance().userIdOrZero
                ).toString()
                builder.appendQueryParameter("c_name", account)
                builder.appendQueryParameter("c_cf_粉笔账号", account)
                // With appKey "app" and id 123, a dev build sends "d_app_123" and other builds
                // send "app_123".
                val userIdBuilder: StringBuilder = if (appConfig.isDev) StringBuilder("d_") else StringBuilder()
                builder.appendQueryParameter(
                    "c_cf_用户ID", userIdBuilder.append(appKey).append('_').append(webToken).toString()
                )
                val userManager = UserManager.getInstance()
                builder.appendQueryParameter(
                    "c_cf_昵称",
                    PrefsCache.get(
                        "business.common.pref", "common_user_name",
                        userManager.getUser()?.nickname ?: ""
                    )
                )
                builder.appendQueryParameter(
                    "c_cf_渠道", Utils.getApp().getString(com.mobile.auth.R.string.app_name)
                )
                builder.appendQueryParameter("c_cf_APP版本号", "1.0.0")
                builder.appendQueryParameter(
                    "c_cf_设备系统", if (ApcIdManager.isPad()) "Android Pad" else "Android"
                )
                builder.appendQueryParameter("c_cf_系统版本号", Build.VERSION.RELEASE)
                builder.appendQueryParameter("c_cf_设备品牌", Build.BRAND)
                builder.appendQueryParameter("c_cf_设备型号", Build.MODEL)

                // A random UUID with its dashes removed, giving 32 hex characters.
                val nonce = UUID.randomUUID().toString().replace("-", "")
                val systemTime = System.currentTimeMillis()
                if (appConfig.isDev) {
                    // Runs after the user-ID parameter has been appended, so in dev builds
                    // web_token becomes "d123" while that parameter keeps the unprefixed id.
                    webToken = "d$webToken"
                }
                val imUserKey = kefuConfig.webPluginIdConfig?.imUserKey
                builder.appendQueryParameter("nonce", nonce)
                builder.appendQueryParameter("timestamp", systemTime.toString())
                builder.appendQueryParameter("web_token", webToken)

                // Signature: SHA-1 hex of the encoded sign params followed by the IM user key.
                val stringBuilder = StringBuilder()
                // The signed string is "nonce=<n>&timestamp=<t>&web_token=<w>&" followed by
                // imUserKey, in exactly this order. The query parameters above must carry the same
                // three values, or the signature will not match them.
                LinkParams.appendParam(stringBuilder, "nonce", nonce)
                LinkParams.appendParam(stringBuilder, "timestamp", systemTime.toString())
                LinkParams.appendParam(stringBuilder, "web_token", webToken)
                // When imUserKey is null, the signed string ends with the '&' left by the last
                // appendParam.
                if (imUserKey != null) {
                    stringBuilder.append(imUserKey)
                }
                val signSource = stringBuilder.toString()
                var signature = ""
                // On success the digest is the 20-byte SHA-1 value, giving 40 hex characters; if
                // SHA-1 is unavailable the digest is null.
                if (signSource.isNotEmpty()) {
                    val bytes = signSource.toByteArray()
                    val digest: ByteArray? = if (bytes.isNotEmpty()) {
                        try {
                            val instance = MessageDigest.getInstance("SHA-1")
                            instance.update(bytes)
                            instance.digest()
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    signature = com.blankj.utilcode.util.ConvertUtils.bytes2HexString(digest)
                }
                builder.appendQueryParameter("signature", signature)

                val product = linkParams.productInfo
                // A missing product or an empty field falls back to the same placeholder text, and
                // each value is sent under both the c_cn_ and the c_cf_ key.
                val title = if (!TextUtil.isEmpty(product?.title)) product?.title else "暂无"
                val desc = if (!TextUtil.isEmpty(product?.desc)) product?.desc else "暂无"
                val price = if (!TextUtil.isEmpty(product?.price)) product?.price else "暂无"
                val productUrl = if (!TextUtil.isEmpty(product?.url)) product?.url else "暂无"
                builder.appendQueryParameter("c_cn_商品名", title)
                builder.appendQueryParameter("c_cf_商品名", title)
                builder.appendQueryParameter("c_cn_商品描述", desc)
                builder.appendQueryParameter("c_cf_商品描述", desc)
                builder.appendQueryParameter("c_cn_商品价格", price)
                builder.appendQueryParameter("c_cf_商品价格", price)
                builder.appendQueryParameter("c_cn_商品链接", productUrl)
                builder.appendQueryParameter("c_cf_商品链接", productUrl)
                builder.appendQueryParameter("h5push", "true")

                var pageUrl = builder.build().toString()
                // Make sure the path ends with '/' before the query string.
                val queryIndex = pageUrl.indexOf('?')
                if (queryIndex > 0 && pageUrl[queryIndex - 1] != '/') {
                    pageUrl = pageUrl.replace("?", "/?")
                }
                url = pageUrl
                browser.loadUrl(pageUrl)
                // The -1 arguments are MATCH_PARENT, so the WebView fills the container in both
                // directions.
                binding.webViewContainer.addView(webView, -1, -1)
                // Called after url is set, so the log records the final URL.
                logOpened()
            }
            // Returns at once; the page setup happens later in the callback, and this return skips
            // the not-logged-in toast and finish below.
            return
        }
        ToastUtils.showShort("用户未登录")
        finish()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun logOpened() {
        val strValue: String
        val productInfo: ProductInfo? = productInfo
        strValue = if (productInfo != null) {
            val jsonAdapter = MoshiHolder.moshi.adapter<ProductInfo>(typeOf<ProductInfo>())
            jsonAdapter.toJson(productInfo)
        } else "null"
        val marker = ExternalMarker.create(
            "udesk",
            *arrayOf(
                "url", url ?: "null",
                "pagePluginId", pluginId ?: "null",
                "pageGroupId", groupId ?: "null",
                "pageProductInfo", strValue
            )
        )
        AppLogger.logger.info(marker, "Udesk kefu H5 opened.")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, creating the API client and subscribing to getResolvable with no
        // handlers, so its result is not used here.
        val apiFactory = RetrofitClient.getInstance(2)
        val kefuWebApi = apiFactory.create(
            KefuWebApi::class.java,
            CdnPrefixes.getPrefix() + ApiHosts.getApiHost()
        )
        kefuWebApi.getResolvable().subscribe()
    }

    /**
     * Handles the page's full-screen custom views and file choosers; as a ResultListener,
     * onActivityResult returns true only for the request codes it consumes.
     */
    class UdeskChromeClient(
        activity: KefuWebActivity,
        private val binding: KefuUdeskWebActivityBinding
    ) : BaseChromeClient(), FbActivity.ResultListener {

        @JvmField
        val activity: FbActivity = activity

        /**
         * The page's pending file callback; every delivery path in this class calls it at most
         * once and then sets it to null.
         */
        @JvmField
        var fileCallback: ValueCallback<Array<Uri>>? = null
        /**
         * Checked when the 1998 result arrives, and cleared only once a non-empty file has been
         * delivered.
         */
        @JvmField
        var cameraUri: Uri? = null
        private var customViewCallback: WebChromeClient.CustomViewCallback? = null

        /**
         * On API 28 and above the window is allowed into the short-edge cutout, the status and
         * navigation bars are hidden (a swipe shows them for a moment), and the page content is
         * replaced by the full-screen container holding the custom view. The callback is stored so
         * onHideCustomView can report the end.
         */
        override fun onShowCustomView(view: View, customViewCallback: WebChromeClient.CustomViewCallback) {
            val window = activity.window
            if (Build.VERSION.SDK_INT >= 28) {
                val attrs = window.attributes
                DisplayCutoutHelper.applyShortEdges(attrs)
                window.attributes = attrs
            }
            // Full screen: hide the status bar, then the navigation bar.
            var insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.statusBars())
            WindowCutoutHelper.enable(window)
            insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
            binding.contentView.visibility = View.GONE
            val fullScreenView = binding.fullScreenView
            fullScreenView.addView(view)
            fullScreenView.visibility = View.VISIBLE
            this.customViewCallback = customViewCallback
        }

        /**
         * Reverses onShowCustomView: it shows the bars again, makes the content visible, hides and
         * empties the full-screen container, and notifies the stored callback once, clearing it so
         * a second hide does not call it again.
         */
        override fun onHideCustomView() {
            val window = activity.window
            var insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
            insetsController.show(WindowInsetsCompat.Type.statusBars())
            val decorView = window.decorView
            // Clears only the LAYOUT_STABLE and LAYOUT_FULLSCREEN bits and keeps every other
            // visibility flag.
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv() and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
            insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH
            insetsController.show(WindowInsetsCompat.Type.navigationBars())
            val contentView = binding.contentView
            contentView.visibility = View.VISIBLE
            val containerView = binding.fullScreenView
            containerView.visibility = View.GONE
            containerView.removeAllViews()
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            if (fileChooserParams != null) {
                val acceptTypes = fileChooserParams.acceptTypes
                if (acceptTypes != null && acceptTypes.isNotEmpty()) {
                    val acceptType = fileChooserParams.acceptTypes[0]
                    if (acceptType == "*/*") {
                        val permissionRequester = PermissionRequester.create2(activity)
                        permissionRequester.addPermission("android.permission.READ_EXTERNAL_STORAGE")
                        val permissionCallback = FileChooserPermissionCallback(
                            this, filePathCallback, fileChooserParams
                        )
                        permissionRequester.start(permissionCallback)
                    } else {
                        val isVideo = acceptType.startsWith("video")
                        val actions = ChoosePhotoActions(filePathCallback, fileChooserParams, this, isVideo)
                        val dialog = ChoosePhotoDialog(activity, actions)
                        dialog.show()
                    }
                    return true
                }
            }
            return false
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            // Code 1997 takes the picked URI from the result intent, while 1998 relies on the
            // previously stored cameraUri.
            if (requestCode == 1997) {
                // A cancelled result or missing data delivers null; otherwise the URI is converted
                // to a file and back, and a failed conversion delivers an empty array instead of
                // null.
                val albumUri = if (resultCode == Activity.RESULT_OK && data != null) data.data else null
                val onReceiveUri: Array<Uri>? = if (albumUri != null) {
                    val fileAlbum = UriFileUtils.toFile(albumUri)
                    val uri = UriFileUtils.toUri(fileAlbum)
                    if (uri == null) emptyArray() else arrayOf(uri)
                } else {
                    null
                }
                fileCallback?.onReceiveValue(onReceiveUri)
                fileCallback = null
                return true
            } else if (requestCode != 1998) {
                return false
            }
            // Success with a stored camera URI goes to deliverFileResult; anything else cancels
            // the page's request with null.
            if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                deliverFileResult()
            } else {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
            return true
        }

        // Hands the captured file to the page, retrying while the file is still empty.
        fun deliverFileResult() {
            // Returns without answering when the host activity is gone or finishing, leaving
            // fileCallback and cameraUri set.
            if (ActivityHelper.getActivity(activity).let { host -> host == null || host.isFinishing || host.isDestroyed }) return

            val uri: Uri? = cameraUri
            if (uri == null) {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            } else {
                val file = UriFileUtils.toFile(uri)
                // A missing or zero-size file shows a loading dialog and posts a runnable built
                // from this client after 500 ms; if the runtime has no handler, nothing is posted
                // and the dialog stays up.
                if (FileUtils2.getFileSize(file) <= 0L) {
                    activity.dialogManager.showLoading(activity, "正在发送")
                    BaseRuntime.getRuntime().handler?.postDelayed(DispatchRunnable3(this, 2), 500L)
                } else {
                    // Dismisses any loading dialog shown by earlier attempts, then hands the
                    // single URI to the page and clears both pending fields.
                    activity.dialogManager.dismissLoading()
                    fileCallback?.onReceiveValue(arrayOf(uri))
                    cameraUri = null
                    fileCallback = null
                }
            }
        }
    }
}
