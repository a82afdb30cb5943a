/*
 * Lifecycle observer that ignores every event except ON_DESTROY; on that event it reads
 * LifecycleFlags.value and then throws.
 */
package com.vallenix.android.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleFlags

class KeyBoardHeightObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LifecycleFlags.value
            // 销毁时抛出空指针异常
            throw NullPointerException()
        }
    }
}
