/*
 * Handles the answer-image route by building a CaptureActivity intent and launching it through the
 * navigator. The intent carries the caller's bundle plus a guide overlay, essay crop bounds and a
 * crop interceptor. It always returns true, and no result callback is registered here, so the
 * result comes back against the request's requestCode.
 */
package com.vallenix.android.module.ocr.shenlun;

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
import unnamed.EssayCropBounds;
import unnamed.PageHelper;
import unnamed.RouteHandler;
import unnamed.UrlRequest;

@Route({ "/capture/answer/image" })
public final class CaptureAnswerImageRoute implements RouteHandler {

    @Override
    public final boolean handle(
            Context context,
            PageHelper routeNavigator,
            UrlRequest urlRequest,
            Bundle bundle
    ) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtras(bundle);
        // The overlay is stored under the GuidesDecor class name as its key. Here a RectDecor with
        // empty text sits inside a GridDecor, and its two size values are converted from 20 and 30
        // dp to pixels.
        intent.putExtra(
                GuidesDecor.class.getName(),
                new GridDecor(
                        new RectDecor(0.69F, DisplayUtils.dpToPx(20.0F), DisplayUtils.dpToPx(30.0F), new TextDecor("", 0.5F))
                )
        );
        // This route attaches EssayCropBounds instead of the question route's
        // QuestionCropBounds.
        BitmapRecycler.attach(intent, new EssayCropBounds());
        intent.putExtra(CaptureInterceptor.class.getName(), new QuestionOcrInterceptor(false));
        // The request's requestCode is passed through to the launch.
        routeNavigator.launch(intent, urlRequest.requestCode);
        return true;
    }
}
