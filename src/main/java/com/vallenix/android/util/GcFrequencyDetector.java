package com.vallenix.android.util;

import android.app.Activity;
import android.os.SystemClock;

import com.blankj.utilcode.util.g;
import com.blankj.utilcode.util.k;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.concurrent.ConcurrentLinkedDeque;

import unnamed.CallbackConsumer;
import unnamed.DetectHandler;
import unnamed.DetectRecord;
import unnamed.DetectSource;
import unnamed.HandledObservable;
import unnamed.LambdaWrapper;
import unnamed.MapObservable;
import unnamed.Resolvable;
import unnamed.Zm;
import unnamed.q60;
import unnamed.t60;

public final class GcFrequencyDetector {

    public final ConcurrentLinkedDeque events = new ConcurrentLinkedDeque<>();

    public LambdaObserver detectObserver;

    public DetectRecord lastRecord;

    public static final class Timestamped<T> {

        public long time;

        public T value;

        public Timestamped(T t) {
            this.time = SystemClock.elapsedRealtime();
            this.value = t;
        }
    }

    public GcFrequencyDetector() {
        k.a(new g.a() {

            @Override
            public final void d(Activity activity) {
                GcFrequencyDetector gcFrequencyDetector = GcFrequencyDetector.this;
                if (gcFrequencyDetector.detectObserver == null) {
                    DetectSource source = new DetectSource(gcFrequencyDetector);
                    ObservableCreate create = new ObservableCreate<>(source);
                    GcFrequencyDetector$startDetect$2 mapFunction =
                            new GcFrequencyDetector$startDetect$2(gcFrequencyDetector, 60000, 3);
                    LambdaWrapper mapper = new LambdaWrapper(mapFunction);
                    MapObservable mapped = new MapObservable<>(create, mapper);
                    DetectHandler handler = new DetectHandler(gcFrequencyDetector);
                    Resolvable handled = new HandledObservable<>(mapped, handler);
                    q60 scheduler = t60.b;
                    Resolvable scheduled = handled.g(scheduler).d(scheduler);
                    GcFrequencyDetector$startDetect$4 onResult = new GcFrequencyDetector$startDetect$4(3, 60000);
                    gcFrequencyDetector.detectObserver = scheduled.e(new CallbackConsumer(onResult, 1));
                }
            }

            @Override
            public final void c(Activity activity) {
                GcFrequencyDetector gcFrequencyDetector = GcFrequencyDetector.this;
                gcFrequencyDetector.lastRecord = null;
                Zm disposable = gcFrequencyDetector.detectObserver;
                if (disposable != null) {
                    disposable.dispose();
                }
                gcFrequencyDetector.detectObserver = null;
            }
        });
    }

}
