/*
 * Runs a background detection stream while the app is in the foreground and tears it down when the
 * app goes to the background. On a foreground switch with no stream active, it builds an
 * Observable of GcLogInfo from a DetectSource bound to this detector. Each item is mapped through
 * a GcCountWindow, passed to a DetectHandler, and delivered to a GcFrequencyAlert on the io
 * scheduler. The events deque and lastRecord live here, where helpers built with the detector
 * reference can reach them.
 */
package com.vallenix.android.util;

import android.app.Activity;
import android.os.SystemClock;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentLinkedDeque;

import unnamed.DetectHandler;
import unnamed.DetectRecord;
import unnamed.DetectSource;
import unnamed.GcLogInfo;

public final class GcFrequencyDetector {

    /**
     * A concurrent deque, so the threads running the stream can use it without external locking.
     */
    public final ConcurrentLinkedDeque events = new ConcurrentLinkedDeque<>();

    /**
     * Subscription of the active stream; null means none is running, which onForeground checks so
     * it never starts a second one.
     */
    public Disposable detectObserver;

    public DetectRecord lastRecord;

    /**
     * Stamps a value with SystemClock.elapsedRealtime() at creation, a monotonic clock that keeps
     * counting during deep sleep and ignores wall-clock changes.
     */
    public static final class Timestamped<T> {

        public long time;

        public T value;

        public Timestamped(T t) {
            this.time = SystemClock.elapsedRealtime();
            this.value = t;
        }
    }

    public GcFrequencyDetector() {
        // The anonymous listener is not stored, so this class cannot unregister it later.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {

            @Override
            public final void onForeground(Activity activity) {
                GcFrequencyDetector gcFrequencyDetector = GcFrequencyDetector.this;
                if (gcFrequencyDetector.detectObserver == null) {
                    DetectSource source = new DetectSource(gcFrequencyDetector);
                    Observable<GcLogInfo> create = Observable.create(source);
                    GcCountWindow mapFunction = new GcCountWindow(gcFrequencyDetector, 60000, 3);
                    Observable<Integer> mapped = create.map(mapFunction::invoke);
                    DetectHandler handler = new DetectHandler(gcFrequencyDetector);
                    Observable<Integer> handled = mapped.doOnNext(handler);
                    Scheduler scheduler = Schedulers.io();
                    // subscribeOn puts the source's subscription on an io thread, and observeOn
                    // also delivers each result to the subscriber on io, so the alert callback
                    // runs off the calling thread.
                    Observable<Integer> scheduled = handled.subscribeOn(scheduler).observeOn(scheduler);
                    GcFrequencyAlert onResult = new GcFrequencyAlert(3, 60000);
                    gcFrequencyDetector.detectObserver = scheduled.subscribe(onResult::invoke);
                }
            }

            @Override
            public final void onBackground(Activity activity) {
                GcFrequencyDetector gcFrequencyDetector = GcFrequencyDetector.this;
                // Clearing lastRecord and nulling the disposable lets the next onForeground start
                // a fresh stream with no carried-over record.
                gcFrequencyDetector.lastRecord = null;
                Disposable disposable = gcFrequencyDetector.detectObserver;
                if (disposable != null) {
                    disposable.dispose();
                }
                gcFrequencyDetector.detectObserver = null;
            }
        });
    }

}
