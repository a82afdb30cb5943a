/*
 * Transparent activity opened by the question OCR route. It launches CaptureActivity with its own
 * extras plus image limits, a grid overlay with a tips text, question crop bounds and a crop
 * interceptor. The result goes to CaptureResultCallback, which reads this activity's identifier
 * fields and sends them with the recognition request. The activity is then finished either by that
 * callback or by RecognitionObserver.
 */
package com.vallenix.android.module.ocr.shenlun;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;
import com.vallenix.android.module.ocr.base.ui.guides.GridDecor;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.base.ui.guides.TextDecor;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.BitmapRecycler;
import unnamed.QuestionCropBounds;
import unnamed.R;

@Route("/{tiCourse}/ocr/question/{questionId}")
public class QuestionOcrRouter extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @PathVariable
    long questionId;
    @PathVariable
    String tiCourse;

    @RequestParam
    long extraExerciseId;
    @RequestParam
    long extraJamId;

    @Override
    public final int getBackgroundResId() {
        return android.R.color.transparent;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = new Intent(this, CaptureActivity.class);
        intent.putExtras(getIntent().getExtras());
        // Caps the image file length at 256000 and the image size at 1400 and turns rotation off;
        // the units depend on how CaptureActivity reads these keys.
        intent.putExtra("maxImageFileLength", 256000L);
        intent.putExtra("maxImageSize", 1400);
        intent.putExtra("rotateEnable", false);
        intent.putExtra(
                GuidesDecor.class.getName(),
                new GridDecor(3, 3, new TextDecor(getString(R.string.ocr_shenlun_capture_tips), 0.25f))
        );
        BitmapRecycler.attach(intent, new QuestionCropBounds());
        intent.putExtra(CaptureInterceptor.class.getName(), new QuestionOcrInterceptor(false));
        // The callback keeps a reference to this activity and reads its fields and dialogManager
        // only when the capture result arrives.
        pageHelper.launch(intent, new CaptureResultCallback(this));
    }
}
