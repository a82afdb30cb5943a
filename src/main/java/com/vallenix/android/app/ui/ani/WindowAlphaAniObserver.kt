/*
 * Watches a lifecycle and passes null to the optional listener on ON_DESTROY only; other events,
 * or a null listener, do nothing.
 */
package com.vallenix.android.app.ui.ani

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.ResultListener

class WindowAlphaAniObserver(val consumer: ResultListener<Any?>?) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            consumer?.accept(null)
        }
    }
}
