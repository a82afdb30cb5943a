/*
 * Crops the avatar preview and starts its upload when clicked. It renders the zoom view into a
 * bitmap of the view's full size and cuts out the largest square that fits inside its padding. It
 * stores that square on the activity as clippedBitmap, shows a loading dialog, passes the square
 * to uploadAvatar, and then records the click for analytics.
 */
package com.vallenix.android.wuniu.mine.profile.avatar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.vallenix.android.wuniu.mine.databinding.WuniuProfileAvatarActivityBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarClipClickListener implements View.OnClickListener {
    public final ClipAvatarActivity activity;
    public final WuniuProfileAvatarActivityBinding binding;

    public AvatarClipClickListener(ClipAvatarActivity clipAvatarActivity, WuniuProfileAvatarActivityBinding wuniuProfileAvatarActivityBinding) {
        this.activity = clipAvatarActivity;
        this.binding = wuniuProfileAvatarActivityBinding;
    }

    @Override
    public final void onClick(View view) {
        ClipAvatarActivity clipAvatarActivity = this.activity;
        Intrinsics.checkNotNullParameter(clipAvatarActivity, "this$0");
        WuniuProfileAvatarActivityBinding wuniuProfileAvatarActivityBinding = this.binding;
        Intrinsics.checkNotNullParameter(wuniuProfileAvatarActivityBinding, "$this_with");
        ClipZoomImageView clipZoomImageView = wuniuProfileAvatarActivityBinding.zoomImage;
        // Full-size ARGB_8888 copy of the view. createBitmap throws if the width or height is
        // zero, so the view must already be laid out when this runs.
        Bitmap bitmap = Bitmap.createBitmap(clipZoomImageView.getWidth(), clipZoomImageView.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(width, heig\u2026 Bitmap.Config.ARGB_8888)");
        // Drawing the view into this canvas captures whatever scale and offset the zoom view
        // currently shows.
        clipZoomImageView.draw(new Canvas(bitmap));
        // Square crop inside the padding of the zoom view
        int size = (int) Math.min((double) (clipZoomImageView.getHeight() - (clipZoomImageView.getVerticalPadding() * 2)), (double) (clipZoomImageView.getWidth() - (clipZoomImageView.getHorizontalPadding() * 2)));
        // Example: a 1080x1500 view with horizontal padding 40 and vertical padding 300 gives
        // min(1500-600, 1080-80) = 900. The crop then starts at (40, 300) and is 900x900. size
        // must be positive and fit inside the bitmap, or createBitmap throws
        // IllegalArgumentException.
        Bitmap clipped = Bitmap.createBitmap(bitmap, clipZoomImageView.getHorizontalPadding(), clipZoomImageView.getVerticalPadding(), size, size);
        Intrinsics.checkNotNullExpressionValue(clipped, "createBitmap(bitmap, pad\u2026ticalPadding, size, size)");
        // Set on the activity before uploadAvatar is called, so it is already in place when the
        // upload code runs.
        clipAvatarActivity.clippedBitmap = clipped;
        clipAvatarActivity.dialogManager.showLoading(clipAvatarActivity, "正在上传");
        clipAvatarActivity.uploadAvatar(clipped);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
