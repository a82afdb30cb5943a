/*
 * Focus listener for a launch-time tracker. On each gain of window focus it records how long the
 * tracker's timer has run. It then schedules an ActivityLaunchTimeWindowFocus callback five
 * seconds later on the io scheduler, replacing any pending one. Losing focus does nothing.
 */
package com.vallenix.android.util;

import android.os.SystemClock;
import android.view.ViewTreeObserver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import unnamed.ActivityLaunchTime;
import unnamed.AppElapsedTimer;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final ActivityLaunchTime tracker;

    public WindowFocusListener(ActivityLaunchTime tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ActivityLaunchTime launchTime = tracker;
        if (hasFocus) {
            AppElapsedTimer timer = launchTime.elapsedTimer;
            if (timer != null) {
                // A startTime of 0 or less counts as not started and gives 0; for example, start
                // 1000 and now 2500 give 1500 ms.
                timer.elapsedMillis = timer.startTime > 0L ? SystemClock.elapsedRealtime() - timer.startTime : 0L;
            }
            // Disposing the previous delay means repeated focus gains leave only the latest
            // five-second callback pending; if that callback already fired, the dispose has no
            // effect.
            Disposable disposable = launchTime.focusDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            Observable<Integer> delayed = Observable.just(1).delay(5L, TimeUnit.SECONDS);
            Scheduler scheduler = Schedulers.io();
            Observable<Integer> scheduled = delayed.observeOn(scheduler).subscribeOn(scheduler);
            ActivityLaunchTimeWindowFocus callback = new ActivityLaunchTimeWindowFocus(launchTime);
            launchTime.focusDisposable = scheduled.subscribe(callback::invoke);
        }
    }
}
