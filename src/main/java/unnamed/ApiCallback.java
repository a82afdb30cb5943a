/*
 * Bridges a Retrofit callback to a suspended coroutine. A reply is unwrapped to its BaseRsp data,
 * which resumes the continuation as a success. Every failure (transport error, non-2xx status,
 * missing body, unsuccessful payload or null data) goes to handleError. handleError either maps
 * the error to a value when errorMapper is set, or reports it to errorHandler and resumes the
 * continuation with a failure result.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ApiCallback implements Callback<BaseRsp<Object>> {
    public final Continuation<Object> continuation;
    public final Function1<Throwable, Object> errorMapper;
    public final Function1<Throwable, Unit> errorHandler;

    /**
     * Only the error handler can be supplied here: errorMapper is set to null, so handleError
     * takes the handler branch.
     */
    public ApiCallback(Continuation od, Function1 function1) {
        this.continuation = od;
        this.errorMapper = null;
        this.errorHandler = function1;
    }

    @Override
    public final void onFailure(Call<BaseRsp<Object>> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        handleError(th);
    }

    @Override
    public final void onResponse(Call<BaseRsp<Object>> call, Response<BaseRsp<Object>> response2) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response2, "response");
        // Every throwable raised in this block, including the ApiRspContentExceptions built below,
        // lands in handleError. The continuation is then resumed with a failure instead of the
        // exception escaping into Retrofit.
        try {
            // A non-2xx status skips the body entirely and becomes an HttpException carrying the
            // whole response.
            if (response2.isSuccessful()) {
                BaseRsp<Object> baseRsp = response2.body();
                if (baseRsp == null) {
                    throw new ApiRspContentException(-1, "返回数据包错误");
                } else if (baseRsp.isSuccess()) {
                    // resumeWith gets the raw data object, which Kotlin reads as a successful
                    // Result. Null data is refused with code -1, the same code as a missing body.
                    Object data = baseRsp.getData();
                    if (data == null) {
                        throw new ApiRspContentException(-1, "返回数据错误");
                    } else {
                        this.continuation.resumeWith(data);
                    }
                } else {
                    // An unsuccessful payload uses its own msg as the exception text. A null msg
                    // fails the not-null check, and that exception is also routed to handleError.
                    String msg = baseRsp.getMsg();
                    Intrinsics.checkNotNullExpressionValue(msg, "rsp.msg");
                    throw new ApiRspContentException(-1, msg);
                }
            } else {
                throw new HttpException(response2);
            }
        } catch (Throwable th) {
            handleError(th);
        }
    }

    public final void handleError(Throwable th) {
        Function1<Throwable, Object> mapper = this.errorMapper;
        if (mapper != null) {
            this.continuation.resumeWith(mapper.invoke(th));
        } else {
            Function1<Throwable, Unit> handler = this.errorHandler;
            // a call that the coroutine's cancellation cancelled is no failed reply
            if (handler != null && !(continuation instanceof CancellableContinuation && ((CancellableContinuation<?>) continuation).isCancelled())) {
                handler.invoke(th);
            }
            // createFailure wraps the throwable so the suspended caller sees it thrown. This runs
            // even when the handler was skipped for a cancelled coroutine.
            this.continuation.resumeWith(ResultKt.createFailure(th));
        }
    }
}
