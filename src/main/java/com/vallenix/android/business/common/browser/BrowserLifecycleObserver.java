/*
 * Ties the browser's download-complete receiver to its lifecycle owner: creation registers a new
 * receiver on the browser's activity and stores it on the browser, and destruction unregisters
 * that same stored instance. The other lifecycle callbacks do nothing.
 */
package com.vallenix.android.business.common.browser;

import android.app.DownloadManager;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class BrowserLifecycleObserver implements DefaultLifecycleObserver {

    public final BrowserController browser;


    public BrowserLifecycleObserver(BrowserController browser) {
        this.browser = browser;
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        // ============= Register Download Receiver For Web Page Download =================
        browser.downloadReceiver = browser.new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        browser.activity.registerReceiver(browser.downloadReceiver, intentFilter);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {

    }

    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onStart(LifecycleOwner owner) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // ============= UnRegister Download Receiver For Web Page Download =================
        browser.activity.unregisterReceiver(browser.downloadReceiver);
    }
}
