/*
 * Unwraps a BaseRsp envelope for BaseObserver. On success, data goes to onData, or the whole
 * response goes to onEmptyData when data is null. On failure, an ApiRspContentException with the
 * server's code and msg goes to handleError.
 */
package com.vallenix.android.retrofit.observer;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

public abstract class BaseRspObserver<T> extends BaseObserver {
    @Override
    public final void onValue(@NonNull Object o) {
        // Unchecked cast; a value that is not a BaseRsp throws ClassCastException here.
        BaseRsp<T> baseRsp = (BaseRsp<T>) o;
        if (baseRsp.isSuccess()) {
            if (baseRsp.getData() != null) {
                onData(baseRsp.getData());
            } else {
                onEmptyData(baseRsp);
            }
        } else {
            int code = baseRsp.getCode();
            String msg = baseRsp.getMsg();
            handleError(code, new ApiRspContentException(code, msg));
        }

    }

    /**
     * 正常不为空得data数据，直接返回给子类处理
     * @param t
     */
    public abstract void onData(@NonNull T t);

    /**
     * 请求成功但 BaseRsp 对应的 data 字段为 null 时调用，需要时重写
     * @param baseRsp
     */
    public void onEmptyData(@NonNull BaseRsp<T> baseRsp) {

    }
}
