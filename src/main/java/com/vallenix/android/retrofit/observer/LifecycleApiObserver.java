/*
 * Deprecated RxJava Observer base that keeps the Disposable from onSubscribe and disposes it when
 * an observed Lifecycle reaches ON_DESTROY; onComplete is an overridable no-op.
 */
package com.vallenix.android.retrofit.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.Observer;

/**
 * 可支持Lifecycle的Observer的基类，继承自这个类的observer的onDestory方法会被调用
 */
@Deprecated
public abstract class LifecycleApiObserver<T> implements Observer<T>, LifecycleObserver {
    public Disposable disposable;

    @Override
    final public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onComplete() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Skipped when no subscription happened yet or it was already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
