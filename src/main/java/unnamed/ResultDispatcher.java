/*
 * Each interface path acts on a different target. The resolver path hands its completer to a
 * surface output. The listener path forwards an activity result to the OCR uploader. The consumer
 * path schedules a runnable for the verify dialog. postResult turns a status into a success task
 * or a failure task on the handler.
 */
package unnamed;

import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.business.common.security.verification.SlideVerifyDialog;
import com.vallenix.android.module.ocr.answersheet.AnswerSheetOcrUploader;

/**
 * One object for three callback interfaces. Each method casts args_key to a different type, so an
 * instance only works through the interface matching its argument.
 * Built with a callback and a handler, it posts a font request's result instead.
 */
public final class ResultDispatcher implements CallbackToFutureAdapter.Resolver, ResultListener, FileConsumer {
    @NonNull
    public final FontCallback delegate;

    @NonNull
    public final Handler handler;

    public final Object args_key;

    public ResultDispatcher(@NonNull TypefaceLoader.LoadCallback callback, @NonNull Handler handler) {
        this.delegate = callback;
        this.handler = handler;
        // The font constructor leaves args_key null, so the interface methods cannot be used on
        // this instance.
        this.args_key = null;
    }

    public ResultDispatcher(Object obj) {
        this.args_key = obj;
        this.delegate = null;
        // delegate and handler stay null here, so postResult needs the other constructor.
        this.handler = null;
    }

    public final void postResult(@NonNull FontRequestLoader.Result result) {
        // Status 0 posts the loaded value to be applied; any other status posts the code to the
        // failure path.
        if (result.status == 0) {
            this.handler.post(new FontApplyTask(this.delegate, result.value));
        } else {
            this.handler.post(new FailureRunnable(this.delegate, result.status));
        }
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ClosableSurfaceOutput surfaceOutput = (ClosableSurfaceOutput) this.args_key;
        surfaceOutput.closeFutureCompleter = completer;
        // The returned string serves as the label for the adapter's future.
        return "SurfaceOutputImpl close future complete";
    }

    @Override
    public final void onResult(Object obj) {
        AnswerSheetOcrUploader.handleCaptureResult((AnswerSheetOcrUploader) this.args_key, (ActivityResult) obj);
    }

    @Override
    public final void accept(Object obj) {
        SlideVerifyDialog dialog = (SlideVerifyDialog) this.args_key;
        SlideVerifyDialog.VerificationData verificationData = (SlideVerifyDialog.VerificationData) obj;
        int i = SlideVerifyDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(verificationData, "data");
        // The work is wrapped in a DispatchRunnable and handed to ThreadUtils.b instead of running
        // inline.
        ThreadUtils.b(new DispatchRunnable(1, dialog, verificationData));
    }
}
