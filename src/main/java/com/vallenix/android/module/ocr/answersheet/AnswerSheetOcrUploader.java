/*
 * Turns a capture result into a recognition request. A non-OK result or an empty data string ends
 * at once with a null callback. Otherwise the data string is read as a JPEG file path and sent as
 * a multipart part named "file" through a Retrofit copy built on a separate client. A countdown
 * dialog stays up until OcrUploadObserver handles the response on the main thread.
 */
package com.vallenix.android.module.ocr.answersheet;

import android.app.Activity;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.databinding.OcrOngoingBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import unnamed.ApiClientHolder;
import unnamed.AppConstants;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import unnamed.RetrofitClient;
import unnamed.ResultListener;

/**
 * 答题卡图片识答案
 */
public final class AnswerSheetOcrUploader {
    public final ComponentActivity activity;
    public final DialogManager dialogManager;
    /**
     * Receives the result, or null on cancel, capture failure or recognition failure.
     */
    public final ResultListener<AlgoApi.OcrResult> callback;

    public AnswerSheetOcrUploader(ComponentActivity activity, DialogManager dialogManager,
                                  ResultListener<AlgoApi.OcrResult> callback) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.callback = callback;
    }

    public static void handleCaptureResult(AnswerSheetOcrUploader uploader, ActivityResult result) {

        if (result.getResultCode() != Activity.RESULT_OK) {
            uploader.callback.accept(null);
        } else if (result.getData() == null || TextUtils.isEmpty(result.getData().getDataString())) {
            ToastUtils.showShort("拍照失败");
            uploader.callback.accept(null);
        } else {
            String dataString = result.getData().getDataString();
            CountdownDialog countdownDialog = new CountdownDialog(uploader.activity, uploader.dialogManager);
            countdownDialog.show();
            File file = new File(dataString);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            Retrofit retrofit = ApiClientHolder.getInstance().retrofit;
            // newBuilder copies the shared Retrofit setup, so swapping the client here leaves the
            // shared instance unchanged.
            Retrofit.Builder builder = retrofit.newBuilder();
            // Upload client: no cache, no pooled connections, longer write timeout
            OkHttpClient client = RetrofitClient.getInstance().provideClient().newBuilder()
                .cache(null)
                .connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
                .writeTimeout(20L, TimeUnit.SECONDS)
                .build();
            Objects.requireNonNull(client, "client == null");
            builder.client(client);
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.addConverterFactory(AppConstants.converterFactory);
            // The call runs on the io scheduler and its result arrives on the main thread, where
            // the observer dismisses the dialog and shows toasts.
            builder.build()
                .create(AlgoApi.class)
                .uploadAnswerSheet(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OcrUploadObserver(uploader, countdownDialog));

        }
    }

    /**
     * Non-cancelable wait dialog that counts down once a second from 10 by reposting itself on its
     * text view.
     */
    public static final class CountdownDialog extends BaseDialog implements Runnable {
        @ViewBinding
        OcrOngoingBinding binding;
        public int remainingSeconds = 10;

        public CountdownDialog(@NonNull ComponentActivity context, DialogManager dialogManager) {
            super(context, dialogManager, null);
            setCancelable(false);
        }

        @Override
        public final void run() {
            // Stops when dismissed or once the count passes zero. Trace: ticks show 10 down to 1.
            // The tick with 0 still shows 1 through Math.max and sets -1, and the next tick
            // returns.
            if (!isShowing() || remainingSeconds < 0) {
                return;
            }
            binding.descView.setText(String.format("预计需要%ss，请耐心等待哦",
                Math.max(1, remainingSeconds)));
            remainingSeconds--;
            binding.descView.postDelayed(this, TimeUnit.SECONDS.toMillis(1L));
        }

        @Override
        public final void show() {
            super.show();
            // The first tick runs after super.show(), so isShowing is already true.
            run();
        }
    }
}
