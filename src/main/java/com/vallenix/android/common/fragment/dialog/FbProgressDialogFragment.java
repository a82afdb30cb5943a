/*
 * Deprecated loading dialog that shows a circle-cropped animation loaded by Glide above a message.
 * createDialog inflates the progress layout and sets the text from getMessage, which is the
 * loading string unless overridden. The dialog stays open on outside touches and follows the
 * fragment's cancelable flag for back presses.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import unnamed.DrawableResIds;
import unnamed.ResLayout;
import unnamed.StringResIds;
import unnamed.StyleResIds;
import unnamed.ViewIds2;

@Deprecated
public abstract class FbProgressDialogFragment extends FbDialogFragment {

    @Override
    public final Dialog createDialog() {
        Dialog dialog = new Dialog(getFbActivity(), StyleResIds.Fb_Dialog);
        View contentView = LayoutInflater.from(getFbActivity()).inflate(
                ResLayout.dialog_progress, null);
        ImageView animView = (ImageView) contentView.findViewById(ViewIds2.anim_view);
        TextView messageView = (TextView) contentView
                .findViewById(ViewIds2.message_view);
        messageView.setText(getMessage());
        dialog.setContentView(contentView);
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(false);
        // Glide ties the request to getContext() and loads it asynchronously, so the dialog can
        // appear before the animation does.
        CircleCrop transformation = new CircleCrop();
        Glide.with(getContext())
                .load(DrawableResIds.loading_dialog_anim)
                .transform(transformation)
                .into(animView);
        return dialog;
    }

    /**
     * Override to change the text shown under the animation.
     */
    public String getMessage() {
        return getString(StringResIds.loading);
    }

}
