/*
 * Observes the response to a welcome-audio change request. Errors only print the stack trace and
 * do not call the base error handling.
 */
package com.vallenix.android.setting.base.welcome;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

class WelcomeAudioChangeObserver extends BaseRspObserver {
    WelcomeAudioChangeObserver() {
    }

    @Override
    public final void handleError(int i, Throwable th) {
        th.printStackTrace();
    }

    @Override
    public final void onData(@NonNull Object o) {
        if ((Boolean) o) {
            throw null;
        }
    }
}
