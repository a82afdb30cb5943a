package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

public final class ResultDispatcher {
    @NonNull
    public final FontCallback delegate;

    @NonNull
    public final Handler handler;

    public ResultDispatcher(@NonNull TypefaceLoader.LoadCallback callback, @NonNull Handler handler) {
        this.delegate = callback;
        this.handler = handler;
    }

    /**
     * Status 0 posts the value to the font apply task; any other status posts that status to the
     * failure runnable. Both run on the handler.
     */
    public final void postResult(@NonNull FontRequestLoader.Result result) {
        if (result.status == 0) {
            this.handler.post(new FontApplyTask(this.delegate, result.value));
        } else {
            this.handler.post(new FailureRunnable(this.delegate, result.status));
        }
    }
}
