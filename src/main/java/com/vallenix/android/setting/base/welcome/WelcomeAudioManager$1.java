package com.vallenix.android.setting.base.welcome;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

class WelcomeAudioManager$1 extends BaseRspObserver {
    WelcomeAudioManager$1() {
    }

    @Override
    public final void handleError(int i, Throwable th) {
        // Errors are only printed. Nothing is retried or reported back to the caller.
        th.printStackTrace();
    }

    @Override
    public final void onData(@NonNull Object o) {
        if ((Boolean) o) {
            throw null;
        }
    }
}
