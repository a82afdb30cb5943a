/*
 * Deprecated ApiObserver that unwraps BaseRsp values and calls onSuccess with data only when the
 * response succeeded and data is non-null; all other values are dropped.
 */
package com.vallenix.android.retrofit.observer;

import com.vallenix.android.retrofit.data.BaseRsp;

@Deprecated
public abstract class RspObserver<T> extends ApiObserver {

    @Override
    final public void onData(Object o) {
        BaseRsp<T> baseRsp = (BaseRsp<T>) o;
        // 只有请求成功且 data 不为 null 时才回调 onSuccess
        if (baseRsp.isSuccess() && baseRsp.getData() != null) {
            T data = baseRsp.getData();
            onSuccess(data);
        }
    }
    // 子类可以单独处理的代码
    public abstract void onSuccess(T data);

}
