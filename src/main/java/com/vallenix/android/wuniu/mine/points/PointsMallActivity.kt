/*
 * A web page for the points mall that opens either the product page passed as goodUrl or the
 * default mall URL. Address choices arriving by local broadcast are forwarded to the page by
 * calling its onAddressSelected function.
 */
package com.vallenix.android.wuniu.mine.points

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.wuniu.base.browser.WebBrowserActivity
import unnamed.WebUrls

@Route("/points/mall")
class PointsMallActivity : WebBrowserActivity() {
  @RequestParam
  private var goodUrl = ""

  override fun initBeforeView() {
    // A missing or blank goodUrl falls back to WebUrls.mallUrl.
    url = goodUrl.takeIf { it.isNotBlank() } ?: WebUrls.mallUrl

    hideTitleBar()
    enableFloatBar()
    enableLightMode()
  }

  /**
   * Registration here is paired with unregistration in onDestroy.
   */
  override fun initAfterView() {
    // 监听选中地址的广播

    LocalBroadcastManager.getInstance(this)
      .registerReceiver(addressReceiver, IntentFilter("broadcast.address.selected"))
  }

  private val addressReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      intent ?: return
      // -1 is both the default for a missing extra and the value that gets rejected, so such
      // broadcasts are dropped.
      val addressId = intent.getLongExtra("selected_address_id", -1)
      if (addressId == -1L) {
        return
      }

      // 通知 H5，以便 H5 选中对应的地址
      webView?.evaluateJavascript(
        "javascript: (function(param) { onAddressSelected(param); })('$addressId')", null
      )
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Unregistering stops the receiver from calling into a destroyed page.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(addressReceiver)
  }
}
