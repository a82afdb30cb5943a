package com.vallenix.android.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.g
import unnamed.CI
import unnamed.LifecycleFlags

class KeyBoardHeightObserver : g {

    /**
     * Only ON_DESTROY does anything, and it always ends by throwing; every other event is ignored.
     */
    override fun c(source: CI, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LifecycleFlags.value
            // 销毁时抛出空指针异常
            throw NullPointerException()
        }
    }
}
