/*
 * A WebView that applies a fixed setup in every constructor. That setup turns off scrollbars and
 * fading edges, turns on JavaScript and storage, and turns off zoom. It also installs the app's
 * own view and chrome clients and a set of JavaScript bridge objects. Bridges come from every
 * class registered in JsMethodManager, created by reflection, plus three that are always added.
 * Each JsMethod constructor attaches itself to the view it is given, so creating the object is all
 * the registration it needs. attachToLifecycle links resume, pause and destruction to an owner's
 * lifecycle.
 */
package com.vallenix.android.webview;

import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import unnamed.FbWebChromeClient;
import unnamed.FbWebViewClient;
import unnamed.LogManager;

public class FbWebView extends WebView {

    public FbWebView(Context context) {
        super(context);
        configureSettings();
    }

    public FbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
    }

    public FbWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureSettings();
    }

    /**
     * Adds a new observer on each call, so calling this twice would pause, resume and destroy the
     * view twice.
     */
    public final void attachToLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(@NonNull LifecycleOwner owner) {
            }

            @Override
            public final void onStart(@NonNull LifecycleOwner owner) {
            }

            @Override
            public final void onResume(@NonNull LifecycleOwner owner) {
                FbWebView.this.onResume();
            }

            @Override
            public final void onPause(@NonNull LifecycleOwner owner) {
                FbWebView.this.onPause();
            }

            @Override
            public final void onStop(@NonNull LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(@NonNull LifecycleOwner owner) {
                // Stops loading and clears JavaScript and all callbacks first, so no client or
                // page script runs against a view that is being destroyed.
                stopLoading();
                getSettings().setJavaScriptEnabled(false);
                setWebViewClient(null);
                setWebChromeClient(null);
                setDownloadListener(null);

                // The view is detached from its parent before destroy(), because a destroyed
                // WebView should no longer be in the view hierarchy.
                ViewParent parent = getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(FbWebView.this);
                }

                destroy();
            }
        });
    }

    /**
     * Runs from every constructor after super, so every instance gets the same settings, clients
     * and bridges no matter how it was created.
     */
    public final void configureSettings() {
        setFadingEdgeLength(0);
        setVerticalFadingEdgeEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        WebSettings settings = getSettings();
        // Set whether the built-in zoom controls are used.
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // Set whether JS can open new windows.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Set whether support database.
        settings.setDatabaseEnabled(true);
        // Set whether the WebView saves password.
        settings.setSavePassword(false);
        // Set whether supports DOM storage api.
        settings.setDomStorageEnabled(true);
        // Set whether uses a wide viewport.
        settings.setUseWideViewPort(true);
        // Set whether uses the overview mode.
        settings.setLoadWithOverviewMode(true);
        // Set whether the WebView supports zoom or not.
        settings.setSupportZoom(false);
        // Set whether displays the zoom control.
        settings.setDisplayZoomControls(false);
        // Set whether video can be played directly.
        settings.setMediaPlaybackRequiresUserGesture(false);

        // These calls go through the typed overloads below, which simply forward to WebView.
        setWebViewClient(new FbWebViewClient(getContext()));
        setWebChromeClient(new FbWebChromeClient());

        for (Class<? extends JsMethodManager.JsMethod> jsMethodClass : JsMethodManager.jsMethodClassList) {
            try {
                // Each registered class needs a public constructor that takes a WebView; its
                // constructor attaches the bridge to this view, so the new instance is not kept
                // here.
                Constructor constructor = jsMethodClass.getConstructor(WebView.class);
                constructor.newInstance(this);
            } catch (NoSuchMethodException e) {
                // A failing class is only logged, and the loop goes on to the rest, so one bad
                // registration does not stop the others.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // These three bridges are added whether or not they are registered, under the names their
        // getJsClassName returns.
        new HybridCommonJs(this);
        new HybridFileJs(this);
        new ShareWebInterface(this);

        final int sdkVersion = Build.VERSION.SDK_INT;
        // This is a static switch, so it turns off remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        // 允许 https 和 http 混用
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // API 27 alone gets this step: it clears Chromium's WebView preferences and deletes the
        // GPU cache folder under the app data directory.
        if (sdkVersion == 27) {
            try {
                // Android 8.1 WebView compat
                Context context = Utils.getApp();
                SharedPreferences prefs = context.getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE);
                prefs.edit().clear().apply();

                String webViewPath = context.getDataDir() + File.separator + "app_webview" + File.separator + "GPUCache";
                FileUtils.delete(new File(webViewPath));
            } catch (Exception e) {
                // Errors are logged rather than rethrown, so the view finishes construction even
                // when the cleanup fails.
                LogManager.getInstance().log("webview", String.format("arm64 WebView compat failed:%s", e.getMessage()), null);
            }
        }
    }

    /**
     * Only forwards to WebView; it is kept as an override so subclasses cannot replace it, since
     * it is final.
     */
    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setOnScrollChangeListener(ScrollChangeListener l) {

    }

    /**
     * Because FbWebViewClient is a WebViewClient, a literal null, as passed in onDestroy, resolves
     * to this more specific overload and is forwarded as null.
     */
    public void setWebViewClient(FbWebViewClient client) {
        super.setWebViewClient(client);
    }

    public void setWebChromeClient(FbWebChromeClient client) {
        super.setWebChromeClient(client);
    }

    public interface ScrollChangeListener {
    }

}
