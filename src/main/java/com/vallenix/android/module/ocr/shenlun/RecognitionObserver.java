/*
 * Handles the recognition response for QuestionOcrRouter. A usable result is set as the router's
 * RESULT_OK result, holding the recognized text, and is logged with its serialized JSON. Errors
 * and rejected results show a toast and report the problem. onFinally dismisses the loading dialog
 * and finishes the router, which delivers whatever result was set.
 */
package com.vallenix.android.module.ocr.shenlun;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.CoroutineLauncher;
import unnamed.JsonUtils;
import unnamed.R;

class RecognitionObserver extends BaseApiObserver<ShenlunRecognitionResult> {
    public final QuestionOcrRouter router;

    RecognitionObserver(QuestionOcrRouter router) {
        this.router = router;
    }

    @Override
    public final void onFinally() {
        router.dialogManager.dismissLoading();
        router.finish();
    }

    @Override
    public final void handleError(int code, Throwable throwable) {
        ToastUtils.showShort(router.getResources().getString(R.string.ocr_question_toast_error));

        CoroutineLauncher.reportError(throwable.getMessage());
    }

    @Override
    public final void onApiValue(ShenlunRecognitionResult result) {
        final QuestionOcrRouter activity = router;
        // A result counts only if its status is 0 and its wait time is zero. Anything else,
        // including null, shows a failure toast and reports the serialized result.
        if (result == null || result.getStatus() != 0 || result.getWaitTimeInSeconds() != 0) {
            ToastUtils.showShort(activity.getResources().getString(R.string.ocr_question_toast_fail));
            CoroutineLauncher.reportError(JsonUtils.toJson(result));
            return;
        }

        Intent data = new Intent();
        data.putExtra("recognition_result", result.getText());
        activity.setResult(Activity.RESULT_OK, data);
        // 记录OCR的结果
        String ocrResult = JsonUtils.toJson(result);
        Map<String, String> params = new HashMap<>();
        params.put("ocr_source", "shenlun");
        params.put("ocr_result", ocrResult);
        AppLogger.logger.debug(ExternalMarker.create("ocr", params), "ocr succeeded");
    }
}
