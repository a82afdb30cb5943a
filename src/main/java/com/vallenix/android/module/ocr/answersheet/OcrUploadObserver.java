/*
 * Handles the upload response. A non-null result with success true goes to the uploader's
 * callback. Anything else shows the server message or a default retry text, then passes null.
 * Errors also pass null, and the countdown dialog is dismissed both on a value and in onFinally.
 */
package com.vallenix.android.module.ocr.answersheet;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;

class OcrUploadObserver extends BaseObserver {
    public final AnswerSheetOcrUploader uploader;
    public final Dialog dialog;

    @Override
    public final void onValue(@NonNull Object obj) {
        BaseRsp baseRsp = (BaseRsp) obj;
        this.dialog.dismiss();
        if (baseRsp.getData() != null && ((AlgoApi.OcrResult) baseRsp.getData()).success) {
            this.uploader.callback.accept((AlgoApi.OcrResult) baseRsp.getData());
            return;
        }
        // Falls back to the fixed text when there is no data or its message is empty.
        String message = (baseRsp.getData() == null || TextUtils.isEmpty(((AlgoApi.OcrResult) baseRsp.getData()).message)) ? "识别失败，请重试" : ((AlgoApi.OcrResult) baseRsp.getData()).message;
        ToastUtils.showShort(message);
        this.uploader.callback.accept(null);
    }

    @Override
    public final void handleError(int i, Throwable th) {
        super.handleError(i, th);
        this.uploader.callback.accept(null);
    }

    @Override
    public final void onFinally() {
        this.dialog.dismiss();
    }

    OcrUploadObserver(AnswerSheetOcrUploader uploader, AnswerSheetOcrUploader.CountdownDialog dialog) {
        super();
        this.uploader = uploader;
        this.dialog = dialog;
    }
}
