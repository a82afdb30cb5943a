/*
 * Handles the capture route by starting CaptureActivity with the incoming bundle plus three
 * extras: a guide overlay, a submit tip and the interceptor that shows hint dialogs. The activity
 * result returns through the launcher under the request's code.
 */
package com.vallenix.android.module.ocr.answersheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.CaptureInterceptor;
import com.vallenix.android.module.ocr.base.ui.guides.GridDecor;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.base.ui.guides.RectDecor;
import com.vallenix.android.module.ocr.base.ui.guides.TextDecor;
import com.vallenix.android.router.annotation.Route;

import unnamed.BitmapRecycler;
import unnamed.DisplayUtils;
import unnamed.PageHelper;
import unnamed.RouteHandler;
import unnamed.TipProvider;
import unnamed.UrlRequest;

@Route("/capture/answer/sheet")
public final class AnswerSheetCaptureRoute implements RouteHandler {
    @Override
    public final boolean handle(Context context, PageHelper launcher, UrlRequest request, Bundle bundle) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtras(bundle);
        // The overlay is keyed by the GuidesDecor class name: a grid around a rectangle frame
        // whose text asks for portrait shooting aligned with the guides.
        intent.putExtra(GuidesDecor.class.getName(),
            new GridDecor(
                new RectDecor(
                    0.69F,
                    DisplayUtils.dpToPx(20.0F),
                    DisplayUtils.dpToPx(30.0F),
                    new TextDecor("请竖屏拍照内容尽量与\n参考线对齐", 0.5f))));

        // 上传提示
        BitmapRecycler.attach(intent, new SubmitTipProvider());
        intent.putExtra(CaptureInterceptor.class.getName(), new AnswerSheetOcrInterceptor());
        launcher.launch(intent, request.requestCode);
        // Returning true reports the request as handled.
        return true;
    }

    /**
     * Supplies the tip shown at submit time: keep the sheet upright and submit only one sheet.
     */
    public static final class SubmitTipProvider extends TipProvider {

        @Override
        public final String getTip() {
            return "提交时请保持答题卡为垂直正向\n一次仅支持提交一张答题卡";
        }
    }
}
