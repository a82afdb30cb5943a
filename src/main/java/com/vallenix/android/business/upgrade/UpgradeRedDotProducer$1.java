package com.vallenix.android.business.upgrade;

import androidx.annotation.NonNull;

import unnamed.LifecycleHost;
import unnamed.LifecycleWatcher;
import unnamed.RedDotProducer;

/**
 * Reacts only to destroy; all other lifecycle callbacks do nothing.
 */
class UpgradeRedDotProducer$1 implements LifecycleWatcher {
    UpgradeRedDotProducer$1() {
    }

    @Override
    public final void onCreate(LifecycleHost owner) {
    }

    @Override
    public final void onDestroy(@NonNull LifecycleHost owner) {
        // Double-checked creation. The lock is taken only while no instance exists. The second
        // check stops two threads that both saw null from each building one.
        if (RedDotProducer.instance == null) {
            synchronized (RedDotProducer.class) {
                if (RedDotProducer.instance == null) {
                    RedDotProducer.instance = new RedDotProducer();
                }
            }
        }
        throw null;
    }

    @Override
    public final void onStart(LifecycleHost owner) {
    }

    @Override
    public final void onStop(LifecycleHost owner) {
    }

    @Override
    public final void onResume(LifecycleHost owner) {
    }

    @Override
    public final void onPause(LifecycleHost owner) {
    }
}
