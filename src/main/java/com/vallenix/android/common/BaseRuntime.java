/*
 * Holds the process-wide Runtime in a static field and the current activity and application that
 * other code reads through it. getRuntime fails fast when no runtime was assigned, so
 * sendAppBroadcast and any other caller depend on setup having run. handleError treats code 401 as
 * a session end: it logs out and opens the login route from the current activity.
 */
package com.vallenix.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.blankj.utilcode.util.AppUtils;
import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLifecycleLogger;
import unnamed.LocalBroadcast;
import unnamed.Router;
import unnamed.Runtime;

public abstract class BaseRuntime {/** 运行时环境 */
    public static Runtime runtime;

    public FbActivity currentActivity;
    public Application application;
    public Handler handler;

    /**
     * Bound to the main looper at construction, so posts to it run on the UI thread.
     */
    public final Handler mainHandler;

    public static Runtime getRuntime() {
        if (runtime == null) {
            // Callers such as sendAppBroadcast and FbAppConfig.getVersionName throw here if called
            // before runtime is assigned.
            throw new RuntimeException("Empty runtime instance.");
        }
        return runtime;
    }

    public static void sendAppBroadcast(String name) {
        Intent intent = new Intent(name);
        // Goes through the app's LocalBroadcast with the runtime's application, so only receivers
        // registered there see it.
        LocalBroadcast.getInstance(getRuntime().application).send(intent);
    }

    public BaseRuntime() {
        new LruCache<String, Object>(10);
        mainHandler = new Handler(Looper.getMainLooper());

        // Each runtime construction registers its own app status listener.
        AppUtils.registerAppStatusChangedListener(new AppLifecycleLogger());
    }

    /**
     * Returns true only for 401, telling the caller the error was handled; any other code returns
     * false with no side effect.
     */
    public boolean handleError(int code, Throwable cause) {
        if (code == 401) {
            logout();
            List<Class<? extends Activity>> classes = new ArrayList<>();
            boolean instanceOf = false;
            for (Class<? extends Activity> clazz : classes) {
                if (clazz.isInstance(currentActivity)) {
                    instanceOf = true;
                    break;
                }
            }
            if (!instanceOf) {
                // With no current activity, logout still runs but no login screen opens.
                if (currentActivity != null) {
                    // Opens the login route with request code 0.
                    Router.getInstance().open(currentActivity, "/login/router", 0);
                }
            }
            return true;
        }
        return false;
    }

    public abstract void logout();

}
