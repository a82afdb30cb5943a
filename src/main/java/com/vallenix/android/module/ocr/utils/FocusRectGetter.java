/*
 * Finds the rectangle to crop to for a captured bitmap. It first looks for a fixed rectangle in
 * the guide overlay. Failing that, it either returns a centred default right away or, when
 * timeouts are enabled, runs detection on the io scheduler with a three-second timer posted on the
 * main thread. The success and failure handlers both receive the timer runnable and the caller's
 * callback.
 */
package com.vallenix.android.module.ocr.utils;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.base.ui.guides.RectDecor;
import com.vallenix.android.module.ocr.base.ui.guides.WrappedDecor;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.concurrent.TimeUnit;

import unnamed.CropResultHandler;
import unnamed.ErrorConsumer;
import unnamed.FocusRectFunction;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ModelLoader;
import io.reactivex.schedulers.Schedulers;
import unnamed.SuccessConsumer;
import unnamed.TimeoutRunnable;

public final class FocusRectGetter {

    public final BaseActivity activity;
    public final GuidesDecor guidesDecor;
    public final boolean timeoutEnabled;

    public FocusRectGetter(BaseActivity baseActivity, GuidesDecor guidesDecor, boolean timeoutEnabled) {
        this.activity = baseActivity;
        this.guidesDecor = guidesDecor;
        this.timeoutEnabled = timeoutEnabled;
    }

    /**
     * Centres a rectangle covering four fifths of each side. For a 1000x800 bitmap that is 800x640
     * at left 100, top 80, giving (100, 80, 900, 720). Integer division truncates, so a width of
     * 1001 still gives 800 wide at left 100.
     */
    public static RectF defaultFocusRect(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int rectWidth = width * 4 / 5;
        int rectHeight = height * 4 / 5;
        int left = (width - rectWidth) / 2;
        int top = (height - rectHeight) / 2;
        return new RectF(left, top, left + rectWidth, top + rectHeight);
    }

    public final void calculateFocusRect(Bitmap bitmap, CropResultHandler callback) {
        GuidesDecor decor = guidesDecor;

        // Unwrap nested decors until a RectDecor is reached
        while (decor != null && !(decor instanceof RectDecor)) {
            // A decor that is neither a RectDecor nor a WrappedDecor ends the search with no
            // rectangle.
            if (decor instanceof WrappedDecor) {
                decor = ((WrappedDecor) decor).getInnerDecor();
            } else {
                decor = null;
            }
        }

        RectF rect = null;
        if (decor != null) {
            RectDecor rectDecor = (RectDecor) decor;
            rect = rectDecor.getFocusRect();
        }

        // A RectDecor whose getFocusRect returns null falls through to the default or detection
        // path, just as having no RectDecor does.
        if (rect != null) {
            callback.invoke(rect);
            return;
        }

        if (!timeoutEnabled) {
            callback.invoke(defaultFocusRect(bitmap));
            return;
        }

        // The runnable is posted before detection starts and is handed to both result handlers
        // below. If the main handler is null, no timer is posted at all.
        TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, 0);
        Handler handler = ThreadUtils.getMainHandler();
        if (handler != null) {
            handler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(3));
        }

        ModelLoader loader = new ModelLoader();
        // ModelLoader feeds a SingleCreate, whose output is flat-mapped through DetectFocusRect on
        // the bitmap. The rectangle is computed on an io thread and delivered on the main thread.
        SingleCreate create = new SingleCreate<>(loader);
        DetectFocusRect loadFun =
                new DetectFocusRect(bitmap, this);
        FocusRectFunction function = new FocusRectFunction(loadFun);
        Single<RectF> focusRectSingle = new SingleFlatMap<>(create, function)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        FocusRectSuccess successFun =
                new FocusRectSuccess(timeoutRunnable, this, callback);
        SuccessConsumer successConsumer = new SuccessConsumer(successFun);

        // Unlike the success handler, the failure handler also receives the bitmap.
        FocusRectFailure errorFun
                = new FocusRectFailure(timeoutRunnable, this, callback, bitmap);
        ErrorConsumer errorConsumer = new ErrorConsumer(errorFun);

        focusRectSingle.subscribe(new ConsumerSingleObserver<>(successConsumer, errorConsumer));
    }
}
