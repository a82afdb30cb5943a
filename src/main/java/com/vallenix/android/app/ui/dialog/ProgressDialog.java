package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.databinding.DialogProgressBinding;

import unnamed.AnimDrawable;
import unnamed.AnimDrawableTransformation;
import unnamed.CircleCropTransformation;
import unnamed.Drawables;
import unnamed.GlideRequest;
import unnamed.InsetsController;
import unnamed.StatusBarUtils;
import unnamed.Styles;

/**
 * Full-screen transparent loading overlay. The binding is inflated in the constructor, so
 * showLoading can resize it and set its text even when show() only queued the dialog.
 */
public final class ProgressDialog extends BaseDialog {
    public DialogProgressBinding binding;

    public ProgressDialog(@NonNull Activity activity, DialogManager dialogManager, DialogCallbacks callback) {
        super(activity, dialogManager, callback, Styles.Fb_Transparent_Dialog);
        binding = DialogProgressBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.rootLayout,new ViewGroup.LayoutParams(-1, -1));
        Window window=getWindow();
        View decor = window.getDecorView();
        int i = Build.VERSION.SDK_INT;
        final InsetsController insetsController;
        // Chooses the insets implementation by API level: 30+, 26+, 23+ or the base version.
        if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new InsetsController.Api30(window);
        }
        else if (i >= 26) {
            insetsController = new InsetsController.Api26(window, decor);
        }
        else if (i >= 23) {
            insetsController = new InsetsController.Api23(window, decor);
        }
        else {
            insetsController = new InsetsController.Base(window, decor);
        }
        if (insetsController.isLightStatusBar()) {
            StatusBarUtils.applyLightStatusBar(this.getWindow());
        }
        else {
            final Window currentWindow = getWindow();
            StatusBarUtils.resetSystemUi(currentWindow);
            // These are the bits for drawing system bar backgrounds and for a translucent status
            // bar. Setting the first and clearing the second lets the status bar color of 0 take
            // effect.
            currentWindow.addFlags(Integer.MIN_VALUE);
            currentWindow.clearFlags(67108864);
            currentWindow.setStatusBarColor(0);
            StatusBarUtils.setLightStatusBar(currentWindow, false);
        }
        // A transparent background with a match_parent layout makes the overlay cover the whole
        // screen.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setLayout(-1, -1);
        CircleCropTransformation circleCropTransformation = new CircleCropTransformation();
        // Loads Drawables.loading_dialog_anim into animView. The circle crop is also wrapped in
        // AnimDrawableTransformation for AnimDrawable results.
        GlideRequest glideRequest = (GlideRequest) com.bumptech.glide.a
                .e(getContext())
                .p(Drawables.loading_dialog_anim)
                .t(circleCropTransformation, false);
        ((GlideRequest) glideRequest.w(AnimDrawable.class, new AnimDrawableTransformation(circleCropTransformation), false)).M(binding.animView);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }
}
