package com.vallenix.android.business.common.security.verification

import unnamed.LifecycleCallbacks
import unnamed.LifecycleHost

class FinishWhenManualCloseObserver :LifecycleCallbacks{
    override fun onDestroy(owner: LifecycleHost) {
        // Removes only the first null entry. Dialogs in the list stay.
        SlideVerifyManager.pendingDialogs.remove(null)
    }
}
