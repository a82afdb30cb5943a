/*
 * Lifecycle observer whose only active callback is onDestroy, while every other callback is empty.
 */
package com.vallenix.android.business.upgrade;

import androidx.annotation.NonNull;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.RedDotProducer;

class RedDotDestroyObserver implements DefaultLifecycleObserver {
    RedDotDestroyObserver() {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // Creates the shared RedDotProducer with a double check. The outer check skips the lock
        // once an instance exists, and the inner check under the class lock stops two threads that
        // both passed the outer check from each creating one.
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
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }
}
