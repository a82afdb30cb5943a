/*
 * Hosts a web page in an FbWebView for the /browser route, driven by a BrowserController that is
 * built in onCreate. Settings come from router request parameters, and query parameters of the url
 * itself may then override them before the status bar and title bar are set up. Subclasses hook in
 * through initBeforeView and initAfterView, and can switch settings with the enable and hide
 * methods. Results from other activities are passed back into the page, and back presses walk the
 * page history before leaving.
 */
package com.vallenix.android.wuniu.base.browser

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.app.ui.titlebar.TitleBar
import com.vallenix.android.business.common.browser.BrowserController
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.vallenix.android.webview.FbWebView
import com.vallenix.android.wuniu.base.databinding.ActivityWebBrowserBinding
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import java.net.URLDecoder

import unnamed.BrowserUI
import unnamed.StatusBarUtils
import unnamed.StringHelper

@Route("/browser")
open class WebBrowserActivity : BaseActivity() {

  lateinit var webView: FbWebView
  /**
   * Stays null when onCreate finishes early on a blank url. In that case result handling does
   * nothing and back presses fall through to the default behaviour.
   */
  var browser: BrowserController? = null

  @ViewBinding
  private lateinit var binding: ActivityWebBrowserBinding

  @RequestParam
  private var isFloatBar = false
  @RequestParam
  private var isLightMode = false
  @RequestParam
  var url = ""
  @RequestParam
  private var title = ""
  @RequestParam
  private var hasTitleBar = true

  /**
   * Runs before the url check and query parsing, so flags set here with the enable or hide methods
   * can still be overridden by the url's query.
   */
  open fun initBeforeView() {
  }

  open fun initAfterView() {
  }

  fun enableFloatBar() {
    isFloatBar = true
  }

  fun hideTitleBar() {
    hasTitleBar = false
  }

  fun enableLightMode(){
    isLightMode = true
  }

  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    browser?.let {
      when (requestCode) {
        // This is the file chooser result. Picked items come from clipData, falling back to the
        // single dataString. A cancel or empty result passes null, and the callback is cleared so
        // it is answered once.
        100 -> {
          val callback = it.filePathCallback
          if (callback != null && requestCode == 100) {
            var results: Array<Uri>? = null
            if (resultCode == RESULT_OK) {
              if (data != null) {
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                  results = Array(clipData.itemCount) { i ->
                    clipData.getItemAt(i).uri
                  }
                }

                if (results == null || results.size < 1) {
                  if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
                }
              }
            }
            callback.onReceiveValue(results)
            it.filePathCallback = null
          }
        }
        101 -> {
          if (data != null && resultCode == RESULT_OK) {
            val result = data.getStringExtra("scan.result")
            if (!StringHelper.isEmpty(result)) {
              val webView = it.webView
              // Escape the scan result so it stays inside the quoted JS string argument
              val escaped = result
                ?.replace("\\", "\\\\")
                ?.replace("'", "\\'")
                ?.replace("\n", "\\n")
                ?.replace("\r", "\\r")
                ?.replace("%", "\\u0025")
              // The script calls onScanResult only when window.hybridQrListener exists, so pages
              // without a listener ignore the scan.
              val js =
                String.format("javascript:if (window['hybridQrListener']) hybridQrListener.onScanResult('%s');", escaped)
              webView.loadUrl(js)
              JSHookAop.loadUrl(webView,js)
            }
          }
        }
      }
    }
  }

  /**
   * Goes back in the web history when possible. Only when there is no history, or no browser, does
   * the default back handling close the activity.
   */
  override fun onBackPressed() {
    browser?.let {
      val webView = it.webView
      val handled = if (!webView.canGoBack()) {
        false
      } else {
        webView.goBack()
        true
      }
      if (handled) {
        return
      }
    }
    super.onBackPressed()
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initBeforeView()
    if(StringHelper.isBlank(url)){
      ToastUtils.showShort("Illegal url")
      finish()
      return
    }
    val uri = Uri.parse(url)
    val queryParameterNames = uri.queryParameterNames
    // getQueryParameter already decodes once, so this decodes a second time: title=My%2520Page
    // gives My%20Page and then My Page. A decoding failure is swallowed and keeps the earlier
    // title.
    if (queryParameterNames.contains("title")) {
      kotlin.runCatching {
        val rawT = uri.getQueryParameter("title")
        title = URLDecoder.decode(rawT, "utf-8")
      }
    }
    if (queryParameterNames.contains("hasTitleBar")) {
      // toBoolean gives true only for the text true in any letter case, so 1 or yes gives false.
      hasTitleBar = uri.getQueryParameter("hasTitleBar").toBoolean()
    }
    if (queryParameterNames.contains("isFloatBar")) {
      isFloatBar = uri.getQueryParameter("isFloatBar").toBoolean()
    }
    if (queryParameterNames.contains("isLightMode")) {
      isLightMode = uri.getQueryParameter("isLightMode").toBoolean()
    }
    if (isFloatBar) {
      StatusBarUtils.immerse(window)
      val window = window
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window.statusBarColor = Color.TRANSPARENT
    }
    if(isLightMode){
      StatusBarUtils.setLightStatusBar(window, true)
    }
    binding.titleBar.apply {
      visibility = if (hasTitleBar) View.VISIBLE else View.GONE
      setTitle(this@WebBrowserActivity.title)
      // The back arrow closes the page, whatever the page's own history.
      listener = object : TitleBar.NoOpTitleBarListener() {
        override fun interceptBack(): Boolean {
          finish()
          return true
        }
      }
    }
    webView = FbWebView(this)
    // The page's own title takes the title bar when the request gave none.
    val filter = object : BrowserController.BrowserCallback {
      override fun onPageStarted() {}

      override fun onTitleReceived(webView: FbWebView, title: String) {
        // Checks the requested title, not the title bar's text, so received page titles fill the
        // bar only when no title was requested.
        if (StringHelper.isBlank(getPageTitle())) binding.titleBar.setTitle(title)
      }

      override fun onPageFinished() {}
    }
    browser = BrowserController(this, webView,this, BrowserUI(this,binding.content,binding.webViewContainer), filter)
    // The web view is added only after the controller is built. initAfterView runs before the
    // first load, so subclasses can configure the browser in it.
    binding.webViewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    initAfterView()
    browser?.loadUrl(url)
  }

  final override fun getPageName() = "h5page"

  fun getPageTitle() = title

}
