package com.vallenix.android.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;

import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The manager to register js methods
 */

public class JsMethodManager {
    static List<Class<? extends JsMethod>> jsMethodClassList = new ArrayList<>();

    public static void registerJsMethod(Class<? extends JsMethod> jsMethod) {
        // avoid duplicate registration
        if (!jsMethodClassList.contains(jsMethod)) {
            jsMethodClassList.add(jsMethod);
        }
    }

    public static void unregisterJsMethod(Class<? extends JsMethod> jsMethod) {
        jsMethodClassList.remove(jsMethod);
    }

    public static abstract class JsMethod {
        protected WebView webView;

        @SuppressLint("JavascriptInterface")
        public JsMethod(WebView webView) {
            this.webView = webView;
            webView.addJavascriptInterface(this, getJsClassName());
        }

        public void showProgress(String message) {
            Activity activity = com.blankj.utilcode.util.a.a();
            if (activity == null) {
                return;
            }
            if (!(activity instanceof FbActivity)) {
                return;
            }
            ((FbActivity) activity).dialogManager.showProgress(activity, message);
        }

        public abstract String getJsClassName();

        public void dismissProgress() {
            Activity activity = com.blankj.utilcode.util.a.a();
            if (activity == null) {
                return;
            }
            if (!(activity instanceof FbActivity)) {
                return;
            }
            ((FbActivity) activity).dialogManager.dismissProgress();
        }


    }
}
