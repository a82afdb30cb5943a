/*
 * Receives the capture screen's ActivityResult for QuestionOcrRouter. On success it uploads the
 * photographed image as a multipart form part to the recognize endpoint, together with the
 * router's course, question, exercise and jam identifiers. The request runs on the io scheduler
 * and delivers to the main thread, where RecognitionObserver dismisses the loading dialog and
 * finishes the router. A non-OK result or a missing image finishes the router at once instead.
 */
package com.vallenix.android.module.ocr.shenlun;

import android.app.Activity;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.RetrofitClient;
import unnamed.AppConstants;
import unnamed.FileConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ShenlunOcrApi;

public final class CaptureResultCallback implements FileConsumer {

    public final QuestionOcrRouter router;

    public CaptureResultCallback(QuestionOcrRouter router) {
        this.router = router;
    }

    @Override
    public final void accept(Object result) {
        ActivityResult resultCopy = (ActivityResult) result;

        final QuestionOcrRouter activity = this.router;
        // A non-OK result, such as the user backing out of capture, closes the router without any
        // toast.
        if (resultCopy.getResultCode() != Activity.RESULT_OK) {
            activity.finish();
            return;
        }

        ActivityResult it = resultCopy;
        // The data string is later used as a file path; a null intent or an empty string shows a
        // capture-failed toast and finishes the router.
        if (it.getData() == null || TextUtils.isEmpty(it.getData().getDataString())) {
            ToastUtils.showShort("拍照失败");
            activity.finish();
            return;
        }

        String filePath = it.getData().getDataString();
        activity.dialogManager.showLoading(activity, "正在识别中，请耐心等待");

        MediaType type = MediaType.parse("image/jpeg");
        File file = new File(filePath);
        RequestBody body = RequestBody.create(type, file);

        MultipartBody.Part part = MultipartBody.Part
                .createFormData(
                        "file",
                        "file",
                        body
                );

        ((ShenlunOcrApi) RetrofitClient.getInstance(2).create(ShenlunOcrApi.class, AppConstants.defaultConfig)).recognize(
                part,
                activity.tiCourse,
                activity.questionId,
                activity.extraExerciseId,
                activity.extraJamId
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecognitionObserver(activity));
    }
}
