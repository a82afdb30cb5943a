/*
 * When the observed owner is destroyed, removes the first null entry from SlideVerifyManager's
 * shared pending dialog list.
 */
package com.vallenix.android.business.common.security.verification

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FinishWhenManualCloseObserver :DefaultLifecycleObserver{
    override fun onDestroy(owner: LifecycleOwner) {
        SlideVerifyManager.pendingDialogs.remove(null)
    }
}
