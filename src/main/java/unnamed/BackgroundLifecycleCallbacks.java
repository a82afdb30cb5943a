/*
 * Tracks how many activities are between onStart and onStop, and sends a broadcast within the
 * app's own package when that count drops to zero. Only the started and stopped callbacks do work;
 * the others are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * Counts the started activities; when the last one stops (the app went to the background) it
 * broadcasts "act.app.in.background", which a waiting hot-fix restart (RestartReceiver) takes.
 */
public final class BackgroundLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    /**
     * Activities started and not yet stopped; this count never goes below zero.
     */
    private int started;

    public BackgroundLifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard ignores a stop that has no matching start. One start then one stop sends the
        // broadcast; two starts then one stop do not.
        if (started > 0 && --started == 0) {
            // setPackage limits delivery to receivers inside this app.
            application.sendBroadcast(new Intent("act.app.in.background").setPackage(application.getPackageName()));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
}
