/*
 * Receives the outcome of a Glide bitmap load for the search screen. A failure closes the loading
 * dialog and shows a short toast. A success hands the bitmap to the activity.
 */
package com.vallenix.android.wuniu.search.question.search;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


/**
 * Glide 加载图片完成监听器
 */
public final class SearchImageLoadListener implements RequestListener<Bitmap> {
    public final SearchActivity activity;

    public SearchImageLoadListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NotNull Target<Bitmap> target, boolean isFirstResource) {
        activity.dialogManager.dismissLoading();
        ToastUtils.showShort("\u56fe\u7247\u52a0\u8f7d\u5931\u8d25");
        // Returning false does not consume the event, so Glide still passes the failure on to its
        // target as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(@NotNull Bitmap resource, @NotNull Object model, Target<Bitmap> target, @NotNull DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = resource;
        SearchActivity activity = this.activity;
        // The image view switches to CENTER_CROP before loadImage gets the bitmap.
        activity.getBinding().searchImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        activity.loadImage(bitmap);
        // Returning false leaves Glide to deliver the resource to the target as well.
        return false;
    }
}
