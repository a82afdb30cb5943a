/*
 * Registers a receiver for screen-off and the "act.app.in.background" action that calls back a
 * restart listener and then unregisters itself. On the first registration it also attaches a
 * BackgroundLifecycleCallbacks to the application behind FBTinkerManager's applicationLike.
 */
package com.vallenix.android.business.upgrade.hotfix;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.tinker.entry.ApplicationLike;

import unnamed.BackgroundLifecycleCallbacks;

public final class BackgroundRestarter {

    /**
     * Shared by all registrars; once set, later registrations skip creating and registering
     * another lifecycle callback.
     */
    public static BackgroundLifecycleCallbacks lifecycleCallbacks;

    public final static class ScreenReceiverRegistrar {

        public ScreenReceiverRegistrar(
                Context context,
                OnRestartListener listener) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction("act.app.in.background");
            context.registerReceiver(new RestartReceiver(listener), filter);
            // With no applicationLike or application, only the receiver is registered.
            ApplicationLike app = FBTinkerManager.instance.applicationLike;
            if (app != null) {
                Application application = app.getApplication();
                if (application != null && lifecycleCallbacks == null) {
                    lifecycleCallbacks = new BackgroundLifecycleCallbacks(application);
                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            }
        }

        public interface OnRestartListener {
            void onRestart();
        }
    }
}
