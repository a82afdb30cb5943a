/*
 * A bridge object exposed to page JavaScript as hybridCommon. It opens external links through a
 * redirect dialog, copies text to the clipboard, closes the top activity and sends a refresh
 * broadcast.
 */
package com.vallenix.android.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import unnamed.ExternalLinkHelper;
import unnamed.LocalBroadcast;

public final class HybridCommonJs extends JsMethodManager.JsMethod {

  public HybridCommonJs(WebView webView) {
    super(webView);
  }

  @Override
  public final String getJsClassName() {
    return "hybridCommon";
  }

  @JavascriptInterface
  public void openSystemBrowser(String link) {
    ExternalLinkHelper.showExternalRedirectDialog(webView.getContext(), link, true);
  }

  @JavascriptInterface
  public void addToClipboard(String content) {
    ClipboardManager myClipboard = (ClipboardManager) webView.getContext()
            .getSystemService(Context.CLIPBOARD_SERVICE);
    if (myClipboard != null) {
      myClipboard.setPrimaryClip(ClipData.newPlainText("text", content));
      // The toast is shown only up to API 32; from API 33 the system shows its own copy
      // confirmation.
      if (Build.VERSION.SDK_INT <= 32) {
        ToastUtils.showShort("已复制到剪贴板");
      }
    }
  }

  @JavascriptInterface
  public void back() {
    final Activity activity = ActivityUtils.getTopActivity();
    if (activity != null) {
      // JavaScript interface calls arrive off the UI thread, so finish is posted there; it closes
      // whichever activity is on top, which may not be the WebView's host.
      activity.runOnUiThread(activity::finish);
    }
  }

  @JavascriptInterface
  public void backRefresh() {
    // Sends a local broadcast with this action; whatever receiver is listening decides what the
    // refresh does.
    LocalBroadcast.getInstance(webView.getContext()).send(new Intent("broadcast.hybrid.common.back.refresh"));
  }
}
