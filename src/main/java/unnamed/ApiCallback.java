package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import kotlin.Result;

import retrofit2.HttpException;

/**
 * Connects a response callback to a continuation: resumes with the data, or fails through
 * handleError.
 */
public final class ApiCallback implements ResponseCallback<BaseRsp<Object>> {
    public final ResumableContinuation<Object> continuation;
    public final UnaryFunction<Throwable, Object> errorMapper;
    public final UnaryFunction<Throwable, UnitValue> errorHandler;

    public ApiCallback(PendingContinuation od, UnaryFunction function1) {
        this.continuation = od;
        // This constructor always leaves errorMapper null, so handleError takes the
        // handler-then-fail path.
        this.errorMapper = null;
        this.errorHandler = function1;
    }

    @Override
    public final void onFailure(ApiCall<BaseRsp<Object>> call, Throwable th) {
        NullChecks.checkParameterNotNull(call, "call");
        NullChecks.checkParameterNotNull(th, "t");
        handleError(th);
    }

    @Override
    public final void onResponse(ApiCall<BaseRsp<Object>> call, Response2<BaseRsp<Object>> response2) {
        NullChecks.checkParameterNotNull(call, "call");
        NullChecks.checkParameterNotNull(response2, "response");
        // Every rejection below is thrown and caught locally, so all errors reach handleError in
        // one place.
        try {
            if (response2.isSuccessful()) {
                BaseRsp<Object> baseRsp = response2.body;
                // A successful HTTP status with no body still counts as an error.
                if (baseRsp == null) {
                    ApiRspContentException.Companion.getClass();
                    throw new ApiRspContentException(0, "返回数据包错误", null, 5, null);
                } else if (baseRsp.isSuccess()) {
                    Object data = baseRsp.getData();
                    // A success flag with null data is also rejected, so the continuation never
                    // resumes with null.
                    if (data == null) {
                        ApiRspContentException.Companion.getClass();
                        throw new ApiRspContentException(0, "返回数据错误", null, 5, null);
                    } else {
                        this.continuation.resumeWith(Result.constructor_impl(data));
                    }
                } else {
                    // On a server-side failure, the server's message becomes the exception text.
                    ApiRspContentException.Companion companion = ApiRspContentException.Companion;
                    String msg = baseRsp.getMsg();
                    NullChecks.checkExpressionNotNull(msg, "rsp.msg");
                    companion.getClass();
                    throw new ApiRspContentException(0, msg, null, 5, null);
                }
            } else {
                // Non-2xx status codes become an HttpException that carries the response.
                throw new HttpException(response2);
            }
        } catch (Throwable th) {
            handleError(th);
        }
    }

    /**
     * With a mapper, the error becomes a normal result. Without one, the optional handler is told
     * first, then the continuation fails.
     */
    public final void handleError(Throwable th) {
        UnaryFunction<Throwable, Object> mapper = this.errorMapper;
        if (mapper != null) {
            this.continuation.resumeWith(Result.constructor_impl(mapper.invoke(th)));
        } else {
            UnaryFunction<Throwable, UnitValue> handler = this.errorHandler;
            if (handler != null) {
                handler.invoke(th);
            }
            this.continuation.resumeWith(Result.constructor_impl(CoroutineResultUtils.createFailure(th)));
        }
    }
}
