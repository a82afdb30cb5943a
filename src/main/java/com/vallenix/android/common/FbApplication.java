/*
 * Base Application, marked deprecated, that registers one app-scoped local receiver in onCreate.
 * Subclasses choose its actions by overriding initBroadcastFilter and handle its intents in
 * onBroadcast. A lifecycle callback counts started activities and broadcasts
 * "app.backgroundToForeground" when the app returns after more than ten seconds with none started.
 * The instance is kept statically for getInstance.
 */
package com.vallenix.android.common;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.BroadcastRegistry;
import unnamed.LocalBroadcast;

@Deprecated
public abstract class FbApplication extends Application implements BroadcastRegistry.BroadcastListener {

    /**
     * Assigned in onCreate, so getInstance and hasPermission see null before then.
     */
    private static FbApplication me;

    /**
     * 10 * 1000 = 10,000 ms, the gap a return to foreground must exceed to be broadcast.
     */
    private static final long BACKGROUND_TIME = 10 * 1000L;

    /**
     * Net count of started minus stopped activities; zero means none visible.
     */
    private int activityCount;
    /**
     * Starts at construction time, so the first activity start after launch broadcasts only if
     * more than 10 s passed since the application object was created.
     */
    private long lastStopTime = System.currentTimeMillis();

    private BroadcastReceiver appScopeReceiver;

    public boolean hasPermission(String permission) {
        // Checks the permission against this app's own package through the static instance.
        return PackageManager.PERMISSION_GRANTED == me.getPackageManager().checkPermission(permission, me.getPackageName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appScopeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                onBroadcast(intent);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // The subclass hook fills the filter before registration, so actions added later are not
        // received.
        initBroadcastFilter(intentFilter);
        LocalBroadcast.getInstance(this).register(appScopeReceiver, intentFilter);
        me = this;

        initActivityLifeCallback();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Removes the receiver registered in onCreate from LocalBroadcast.
        LocalBroadcast.getInstance(this).unregister(appScopeReceiver);
    }

    @Override
    public void onBroadcast(Intent intent) {

    }

    public void initBroadcastFilter(IntentFilter theIntentFilter) {}

    public abstract void initAppConfig();

    public abstract void initRuntime();

    public abstract void initSingletonFactory();

    public abstract void initDataSource();

    private void initActivityLifeCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
                // Each stop lowers the count and refreshes lastStopTime, so the gap is measured
                // from the last stop.
                activityCount--;
                lastStopTime = System.currentTimeMillis();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The check runs before the increment; for example, count 0 and last stop 12,000
                // ms ago gives 12,000 > 10,000 and a broadcast, while a gap of exactly 10,000 ms
                // gives none.
                if (activityCount == 0 && System.currentTimeMillis() - lastStopTime > BACKGROUND_TIME) {
                    Intent intent = new Intent("app.backgroundToForeground");
                    // Sent through LocalBroadcast, so only receivers registered there, such as
                    // appScopeReceiver, can get it.
                    LocalBroadcast.getInstance(FbApplication.this.getBaseContext()).send(intent);
                }
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }
        });
    }

    public static FbApplication getInstance() {
        return me;
    }
}
