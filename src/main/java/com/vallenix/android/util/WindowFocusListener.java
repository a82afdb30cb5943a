package com.vallenix.android.util;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

import java.util.concurrent.TimeUnit;

import unnamed.AppElapsedTimer;
import unnamed.FunctionConsumer;
import unnamed.LaunchTimeTracker;
import unnamed.Resolvable;
import unnamed.Zm;
import unnamed.q60;
import unnamed.t60;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final LaunchTimeTracker tracker;

    public WindowFocusListener(LaunchTimeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        LaunchTimeTracker launchTime = tracker;
        if (hasFocus) {
            AppElapsedTimer timer = launchTime.timer;
            if (timer != null) {
                timer.elapsed = timer.startTime > 0L ? SystemClock.elapsedRealtime() - timer.startTime : 0L;
            }
            Zm disposable = launchTime.focusDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            Resolvable delayed = Resolvable.c(1).a(5L, TimeUnit.SECONDS);
            q60 scheduler = t60.b;
            Resolvable scheduled = delayed.d(scheduler).g(scheduler);
            ActivityLaunchTime$windowFocus$1 callback = new ActivityLaunchTime$windowFocus$1(launchTime);
            launchTime.focusDisposable = scheduled.e(new FunctionConsumer(callback));
        }
    }
}
