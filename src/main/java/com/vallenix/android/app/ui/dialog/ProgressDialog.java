/*
 * Full-screen transparent loading dialog showing a circle-cropped animation and an optional
 * message. The binding is inflated in the constructor, so DialogManager.showLoading can size and
 * label it right after show. onCreate attaches the binding, adjusts the status bar, makes the
 * window transparent and full size, and starts the Glide load.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import com.vallenix.android.app.ui.databinding.DialogProgressBinding;

import unnamed.Drawables;
import unnamed.StatusBarUtils;
import unnamed.Styles;

public final class ProgressDialog extends BaseDialog {
    public DialogProgressBinding binding;

    public ProgressDialog(@NonNull Activity activity, DialogManager dialogManager, DialogCallbacks callback) {
        super(activity, dialogManager, callback, Styles.Fb_Transparent_Dialog);
        // Inflated here rather than in onCreate, so binding is non-null from construction on.
        binding = DialogProgressBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT, so the root fills the window in both directions.
        setContentView(binding.rootView,new ViewGroup.LayoutParams(-1, -1));
        Window window=getWindow();
        View decor = window.getDecorView();
        final WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decor);
        // A light status-bar appearance is re-applied. Otherwise the system UI is reset, the
        // window draws the bar background with translucency cleared, and the color is set to 0.
        if (insetsController.isAppearanceLightStatusBars()) {
            StatusBarUtils.applyLightStatusBar(this.getWindow());
        }
        else {
            final Window currentWindow = getWindow();
            StatusBarUtils.resetSystemUi(currentWindow);
            currentWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            currentWindow.setStatusBarColor(0);
            StatusBarUtils.setLightStatusBar(currentWindow, false);
        }
        // Color 0 is fully transparent, so only the binding's views cover the activity.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setLayout(-1, -1);
        CircleCrop circleCropTransformation = new CircleCrop();
        // Loads Drawables.loading_dialog_anim into animView. The circle crop is also wrapped in
        // GifDrawableTransformation for animated (GIF) results.
        Glide.with(getContext())
                .load(Drawables.loading_dialog_anim)
                .optionalTransform(circleCropTransformation)
                .optionalTransform(GifDrawable.class, new GifDrawableTransformation(circleCropTransformation))
                .into(binding.animView);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }
}
