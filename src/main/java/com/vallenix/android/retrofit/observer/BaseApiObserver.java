/*
 * BaseObserver fixed to dispose its subscription when an observed Lifecycle reaches ON_DESTROY;
 * onValue is final and forwards each non-null value to onApiValue, which subclasses implement
 * instead.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

/**
 * 在 onDestroy 时注销的基类
 *
 * @param <T>
 */
public abstract class BaseApiObserver<T> extends BaseObserver<T> {



    /**
     * 构造
     *
     */
    public BaseApiObserver(  ) {

        super(Lifecycle.Event.ON_DESTROY);

    }

    /**
     * 数据返回：因为不一定大家有这种明显的成功还是失败的标志，也不一定元数据是什么
     * 这个接口，子类可以自行决定自己要不要一开始判断返回的数据有没有意思，没有意义就丢弃
     *
     * @param t
     */
    public abstract void onApiValue(@NonNull final T t);

    @Override
    public final void onValue(@NonNull T t) {
        onApiValue(t);
    }

}
