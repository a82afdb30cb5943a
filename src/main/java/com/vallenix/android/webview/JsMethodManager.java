/*
 * Keeps a static list of bridge classes that FbWebView instantiates for each new view, plus the
 * base class every bridge extends. A class must be registered before a view is built to reach that
 * view; views that already exist keep the bridges they were built with.
 */
package com.vallenix.android.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The manager to register js methods
 */

public class JsMethodManager {
    /**
     * A plain ArrayList with no locking, shared by all callers; registerJsMethod keeps each class
     * in it at most once.
     */
    static List<Class<? extends JsMethod>> jsMethodClassList = new ArrayList<>();

    public static void registerJsMethod(Class<? extends JsMethod> jsMethod) {
        // avoid duplicate registration
        if (!jsMethodClassList.contains(jsMethod)) {
            jsMethodClassList.add(jsMethod);
        }
    }

    public static void unregisterJsMethod(Class<? extends JsMethod> jsMethod) {
        // Removing a class affects only views built afterwards; bridges already attached stay.
        jsMethodClassList.remove(jsMethod);
    }

    public static abstract class JsMethod {
        protected WebView webView;

        @SuppressLint("JavascriptInterface")
        public JsMethod(WebView webView) {
            this.webView = webView;
            // getJsClassName is called from this constructor before subclass fields are set, so
            // implementations must return a value that does not depend on their own fields, as the
            // shown ones do with constants.
            webView.addJavascriptInterface(this, getJsClassName());
        }

        public void showProgress(String message) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            // The loading dialog is used only when the top activity is an FbActivity; otherwise
            // the call does nothing.
            if (!(activity instanceof FbActivity)) {
                return;
            }
            ((FbActivity) activity).dialogManager.showLoading(activity, message);
        }

        public abstract String getJsClassName();

        public void dismissProgress() {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return;
            }
            if (!(activity instanceof FbActivity)) {
                return;
            }
            ((FbActivity) activity).dialogManager.dismissLoading();
        }


    }
}
