/*
 * Deprecated RxJava observer that routes every failure through one overridable handleError. A
 * Response with a non-2xx status and a BaseRsp whose isSuccess is false become exceptions before
 * onData, so onData sees only accepted values. handleError reports HTTP errors to the shared
 * handler and shows at most one toast: a wrong-clock warning, the server message carried by
 * ApiRspContentException, or a generic retry text.
 */
package com.vallenix.android.retrofit.observer;

import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import retrofit2.HttpException;

import unnamed.ErrorReporter;
import retrofit2.Response;
import unnamed.StringUtils;

@Deprecated
public abstract class ApiObserverNew<T> extends LifecycleApiObserver<T> {

    /**
     * 处理HTTP返回错误
     * @param throwable
     */
    public void handleError(Throwable throwable) {
        // Holds the result of ErrorReporter.logError; when it is true and the clock is fine, no
        // toast is shown.
        boolean logged = false;
        if (throwable instanceof HttpException) {
            BaseObserver.reportError(((HttpException) throwable).code(), throwable);
            logged = throwable != null ? ErrorReporter.logError("网络不可用", throwable) : false;
        }
        //systimeWrong toast
        boolean toastedSysTimeWrongToast = throwable == null ? false : ErrorReporter.isSystemTimeWrong(throwable);
        if (toastedSysTimeWrongToast) {
            ToastUtils.showShort("您的手机时间不正确，请调整手机时间");
        } else if (!logged) {
            //toast
            String msg = null;
            if(throwable instanceof ApiRspContentException){
                msg = ((ApiRspContentException) throwable).getMessage();
            }
            // Covers throwables other than ApiRspContentException and server failures with an
            // empty msg; both show the generic retry text.
            if (StringUtils.isEmpty(msg)) {
                msg = "网络错误，请稍后重试";
            }
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 处理HTTP返回错误
     */
    @Override

    final public void onError(Throwable e) {
        handleError(e);
    }

    /**
     * 处理返回正常的结果
     */
    @Override
    final public void onNext(T t) {
        if (t instanceof Response) {
            Response rsp2Result = (Response) t;
            int code = rsp2Result.raw().code();
            // 非2xx的HTTP状态码按错误处理
            if (!(code >= 200 && code < 300)) {
                handleError(new HttpException(rsp2Result));
                return;
            }
        }
        if (t instanceof BaseRsp) {
            BaseRsp<?> baseRsp = (BaseRsp<?>) t;
            // 数据不是正常返回时，转成错误进行处理
            if (!baseRsp.isSuccess()) {
                // The server's code and msg travel in the exception, so handleError can toast msg.
                handleError(new ApiRspContentException(baseRsp.getCode(), baseRsp.getMsg()));
                return;
            }
        }
        //原始data数据回调
        onData(t);
    }

    /**
     * 数据返回：因为不一定大家有这种明显的成功还是失败的标志，也不一定元数据是什么
     * 这个接口，子类可以自行决定自己要不要一开始判断返回的数据有没有意思，没有意义就丢弃
     * @param t
     */
    public abstract void onData(final T t);

    @Override
    final public void onComplete() {
    }

}
