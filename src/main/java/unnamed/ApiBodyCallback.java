/*
 * Bridges a Retrofit Callback into a suspended coroutine. Each response or failure ends in exactly
 * one resumeWith, carrying the body on success or a failure Result otherwise. Every error path
 * goes through handleError, so the optional errorHandler sees the same throwable as the coroutine.
 */
package unnamed;

import com.vallenix.android.retrofit.exception.ApiRspContentException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * ApiCallback for replies that are not wrapped in BaseRsp (awaitBody): resumes with the body of a
 * 2xx response; a missing body, another status or a network error fails the continuation.
 */
public final class ApiBodyCallback implements Callback<Object> {
    public final Continuation<Object> continuation;
    public final Function1<Throwable, Unit> errorHandler;

    public ApiBodyCallback(Continuation continuation, Function1 errorHandler) {
        this.continuation = continuation;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable th) {
        handleError(th);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // The status is checked before the body is read: a non-2xx response becomes HttpException,
        // and a 2xx response with a null body becomes ApiRspContentException with code -1.
        if (!response.isSuccessful()) {
            handleError(new HttpException(response));
        } else if (response.body() == null) {
            handleError(new ApiRspContentException(-1, "返回数据包错误"));
        } else {
            continuation.resumeWith(response.body());
        }
    }

    public void handleError(Throwable th) {
        // The handler is skipped once a cancellable continuation has been cancelled, so a
        // cancelled call triggers no error reaction; the continuation is still resumed with the
        // failure.
        if (errorHandler != null && !(continuation instanceof CancellableContinuation && ((CancellableContinuation<?>) continuation).isCancelled())) {
            errorHandler.invoke(th);
        }
        continuation.resumeWith(ResultKt.createFailure(th));
    }
}
