/*
 * Web page callback that shows the activity's loading dialog when a page starts and dismisses it
 * when the page finishes, forwarding both events to the browser's listener if one is set.
 */
package com.vallenix.android.business.common.browser;

import android.webkit.WebView;

import unnamed.StringResIds;
import unnamed.BaseWebViewClient;

public final class BrowserPageCallback implements BaseWebViewClient.WebClientCallback {

    public final BrowserController browser;

    public BrowserPageCallback(BrowserController browser) {
        this.browser = browser;
    }

    @Override
    public final void onPageStarted(WebView view, String url) {
        browser.activity.dialogManager.showLoading(browser.activity, browser.activity.getString(StringResIds.loading));
        if (browser.listener != null) {
            browser.listener.onPageStarted();
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        browser.activity.dialogManager.dismissLoading();
        if (browser.listener != null) {
            browser.listener.onPageFinished();
        }
    }
}
