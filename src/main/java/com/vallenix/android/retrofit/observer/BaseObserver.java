/*
 * One observer type for RxJava Single, Maybe and Observable streams that can also be added to a
 * Lifecycle. onSubscribe keeps the Disposable, and only the lifecycle callback matching the chosen
 * event disposes it. onSuccess and onNext send non-null values to onValue, while a null value and
 * onError go to handleError, and both paths end in onFinally. handleError logs the throwable and
 * forwards it to reportError, which passes code and throwable to ErrorReporter.handler when one is
 * set.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import retrofit2.HttpException;

import io.reactivex.disposables.Disposable;
import unnamed.ErrorReporter;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

/**
 * 基类
 * lifecycle 生命周期 在 onStop， onPause， onDestroy 中按指定的事件注销
 *
 * @param <T>
 */
public abstract class BaseObserver<T> implements SingleObserver<T>, MaybeObserver<T>, Observer<T>, LifecycleObserver {

    public interface Listener {
    }


    /**
     * Set by onSubscribe and read by the lifecycle callbacks; it stays null until subscription.
     */
    public Disposable disposable;

    /**
     * Only the lifecycle callback for this event disposes; the other two ignore their event.
     */
    public final Lifecycle.Event event;

    /**
     * constructor
     *
     */
    public BaseObserver(){
        this(Lifecycle.Event.ON_DESTROY);
    }
    /**
     * 构造
     *
     * @param event
     */
    public BaseObserver(@NonNull Lifecycle.Event event) {


        this.event = event;

    }

    /**
     * 注销
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // These callbacks fire only once the observer is added to a Lifecycle; a missing or
        // already disposed subscription is skipped.
        if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * pause
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        if (Lifecycle.Event.ON_PAUSE.equals(event)) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * stop
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * SingleObserver 时 交给 onNext 统一处理
     *
     * @param t
     */
    @Override
    public final void onSuccess(T t) {
        onNext(t);
    }

    /**
     * 为了处理统一的onNext
     * 返回数据为空时按错误处理
     *
     * @param t
     */
    @Override
    public final void onNext(T t) {
        // onValue's parameter is @NonNull, so a null value becomes an error with code 0 instead.
        if (t == null) {
            handleError(0, new ApiRspContentException(0, "返回数据错误"));
        } else {
            onValue(t);
        }
        // Runs after either branch, giving subclasses one end-of-request hook.
        onFinally();
    }

    /**
     * Overridable; code is the HTTP status, or 0 when none is known, and logging happens before
     * the report.
     */
    public void handleError(final int code, final Throwable throwable) {
            //网络错误
            if (throwable != null) {
                ErrorReporter.logError("网络不可用", throwable);
            }
        reportError(code, throwable);
    }
    public static void reportError(final int code,final Throwable throwable) {
        if (throwable == null) {
            return;
        }
        // Read once into a local, so the null check and the invoke use the same handler.
        Function2 handler = ErrorReporter.handler;
        if (handler != null) {
            handler.invoke(code, throwable);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // 0 means no HTTP status: a Retrofit HttpException for 500 gives 500, an
        // HttpStatusException gives its own status, and a timeout gives 0.
        int statusCode = 0;
        //服务器 httpstatus status
        if (e instanceof HttpException) {

            HttpException httpException = ((HttpException) e);
            statusCode = httpException.code();
        } else if (e instanceof HttpStatusException) {
            HttpStatusException statusException = ( (HttpStatusException) e );
            statusCode = statusException.getStatusCode();
        }
        handleError(statusCode, e);
        // onComplete does nothing, so a Maybe that completes empty never reaches onFinally.
        onFinally();
    }

    @Override
    final public void onComplete() {

    }

    public void onFinally() {

    }

    /**
     * 数据返回：因为不一定大家有这种明显的成功还是失败的标志，也不一定元数据是什么
     * 这个接口，子类可以自行决定自己要不要一开始判断返回的数据有没有意思，没有意义就丢弃
     *
     * @param t
     */
    public abstract void onValue(@NonNull final T t);

    @Override
    public void onSubscribe(Disposable d) {
        // Not final; an override that does not store d leaves lifecycle disposal with nothing to
        // dispose.
        this.disposable = d;
    }

}
