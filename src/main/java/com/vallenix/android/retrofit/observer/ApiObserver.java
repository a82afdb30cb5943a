/*
 * Deprecated RxJava observer that turns Retrofit results and failures into user feedback. onNext
 * treats a Response with a non-2xx status as an error and passes every other value to the
 * subclass's onData. onError wraps the throwable in ApiException and picks a toast or an error
 * report from the type of its cause. onComplete does nothing and cannot be overridden.
 */
package com.vallenix.android.retrofit.observer;

import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import unnamed.ErrorReporter;
import retrofit2.Response;

/**
 * 通用的Observer，对于RxJava，一般用BaseObserver
 */
@Deprecated
public abstract class ApiObserver<T> extends LifecycleApiObserver<T> {

    /**
     * 处理HTTP返回错误
     */
    @Override
    public final void onError(Throwable e) {
        ApiException apiException = new ApiException(e);
        apiException.printStackTrace();

        // Checks run in order on the cause held by ApiException, so a timeout wins over an HTTP
        // error. A wrong system clock is tested only when neither matched, and anything else gets
        // the generic network toast.
        if (apiException.getCause() instanceof SocketTimeoutException) {
            ToastUtils.showShort("请求超时");
        } else if (apiException.getCause() instanceof HttpException) {
            HttpException  tempE = (HttpException)apiException.getCause();
            ErrorReporter.logError("网络不可用", tempE);
            // HTTP errors show no toast here; their status code goes with the exception to the
            // shared handler.
            BaseObserver.reportError(tempE.code(),tempE);
        } else if (ErrorReporter.isSystemTimeWrong(apiException)) {
            ToastUtils.showShort("您的手机时间不正确，请调整手机时间");
        } else {
            ToastUtils.showShort("网络不可用");
        }
    }

    /**
     * 处理返回正常的结果
     */
    @Override
    final public void onNext(T t) {
        if (t instanceof Response) {
            Response rsp2Result = (Response) t;
            // The status comes from raw(), the OkHttp response: for example, 404 goes to onError
            // and skips onData, while 204 still reaches onData.
            int code = rsp2Result.raw().code();
            // 非2xx的HTTP状态码按错误处理
            if (!(code >= 200 && code < 300)) {
                onError(new HttpException(rsp2Result));
                return;
            }
        }

        // Any value that is not a failing Response reaches onData, including a BaseRsp whose
        // isSuccess is false.
        onData(t);
        if (t instanceof BaseRsp) {
            BaseRsp<?> baseRsp = (BaseRsp<?>) t;

            if (!baseRsp.isSuccess()) {
                int code = baseRsp.getCode();
            }
        }
    }

    /**
     * 数据返回：因为不一定大家有这种明显的成功还是失败的标志，也不一定元数据是什么
     * 这个接口，子类可以自行决定自己要不要一开始判断返回的数据有没有意思，没有意义就丢弃
     * @param t
     */
    public abstract void onData(final T t);

    /**
     * 完成时没有需要处理的逻辑
     */
    @Override
    final public void onComplete() {
    }
}
