/*
 * Transparent pass-through activity that opens the answer-sheet capture page and uploads the
 * captured photo for recognition. It ends with RESULT_OK carrying the result. Because the uploader
 * passes null on cancel or failure, the caller then gets RESULT_OK with a null extra.
 */
package com.vallenix.android.module.ocr.answersheet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

import java.util.HashMap;

import unnamed.StatusBarUtils;
import unnamed.UrlRequest;

/**
 * 答题卡 OCR 过渡页，背景透明
 */
@Route(value = {"/ocr/answer/sheet"})
public class AnswerSheetOcrRouter extends BaseActivity {
    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws a fully transparent status bar over the immersive window.
        Window window = getWindow();
        StatusBarUtils.immerse(window);
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        StatusBarUtils.setLightStatusBar(window, false);

        AnswerSheetOcrUploader uploader = new AnswerSheetOcrUploader(this, dialogManager,
            ocrResult -> {
                Intent intent = new Intent();
                intent.putExtra(AlgoApi.OcrResult.class.getName(), ocrResult);
                setResult(RESULT_OK, intent);
                finish();
            });
        UrlRequest.Builder builder = new UrlRequest.Builder();
        // Matches the route declared on AnswerSheetCaptureRoute.
        builder.url = "/capture/answer/sheet";
        HashMap<String, Object> params = builder.params;
        // 100 * 1024 = 102400, passed as a long.
        params.put("maxImageFileLength", 100 * 1024L);
        params.put("maxImageSize", 1000);
        // The capture result goes straight to the uploader, whose callback above finishes this
        // page.
        pageHelper.open(this, builder.build(), result -> AnswerSheetOcrUploader.handleCaptureResult(uploader, result));
    }

    @Override
    public final int getBackgroundResId() {
        // A transparent background keeps the previous screen visible behind this page.
        return android.R.color.transparent;
    }
}
