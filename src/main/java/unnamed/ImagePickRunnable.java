/*
 * Deferred action for an image list adapter: with a non-zero selector it either shows a short
 * toast once six images are present or opens the system content picker for an openable image, with
 * the result delivered to an ImagePickCallback bound to the same adapter. Selector 0 goes to
 * Checks.fail instead.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.share.complain.ComplainActivity;

public final class ImagePickRunnable implements Runnable {
    public final Object target;

    public final int which;

    public final Object argument;

    public ImagePickRunnable(int which, Object target, Object argument) {
        this.which = which;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int which = this.which;
        Object target = this.target;
        switch (which) {
            case 0:
                Checks.fail(target);
                throw null;
            default:
                ComplainActivity.ImageAdapter imageAdapter = (ComplainActivity.ImageAdapter) target;
                // The holder is used only to reach a Context through its item view.
                RecyclerView.ViewHolder holder = (ComplainActivity.ImageViewHolder) this.argument;
                // The limit includes six: with 5 images already present the picker opens, while at
                // 6 or more only the toast shows.
                if (imageAdapter.images.size() >= 6) {
                    ToastUtils.showShort("最多添加 6 张照片");
                    break;
                } else {
                    Intrinsics.checkNotNullParameter(holder.itemView.getContext(), "context");
                    Intent intent = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE").setType("image/*");
                    Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_GET\u2026          .setType(input)");
                    // The callback is built with the same adapter, tying the pick result back to
                    // the list that started it.
                    imageAdapter.picker.launch(intent, new ImagePickCallback( imageAdapter));
                    break;
                }
        }
    }
}
