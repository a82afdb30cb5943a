package com.vallenix.android.wuniu.search.question.search;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.h;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CoroutineLauncher;
import unnamed.ImageLoadListener;
import unnamed.ImageTarget;

/**
 * Glide 加载图片完成监听器
 */
public final class SearchImageLoadListener implements ImageLoadListener<Bitmap> {
    public final SearchActivity activity;

    public SearchImageLoadListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(@Nullable GlideException e, @NotNull ImageTarget target) {
        activity.dialogManager.dismiss();
        ToastUtils.c("\u56fe\u7247\u52a0\u8f7d\u5931\u8d25");
    }

    @Override
    public final void onResourceReady(@NotNull Object resource, @NotNull Object model, @NotNull DataSource dataSource) {
        Bitmap bitmap = (Bitmap) resource;
        SearchActivity activity = this.activity;
        activity.getBinding().imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CoroutineLauncher.launch(
                h.b(activity),
                null,
                new SearchActivity$loadingImage$1$onResourceReady$1(
                        activity,
                        bitmap,
                        null
                ),
                3
        );
    }
}
