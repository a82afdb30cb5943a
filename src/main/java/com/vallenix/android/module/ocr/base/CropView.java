/*
 * Shows a captured bitmap for cropping, with rotate, recapture and crop buttons. The constructor
 * inflates the crop layout, turns the buttons to match the given rotation and, for some
 * orientations, moves the tips text. onMeasure sizes the crop image view to fit the space left by
 * the action bars. setBitmap installs the image in the CropImageView, posts the highlight setup,
 * shows the bounds' tips and wires the buttons to listener objects. The FocusRectGetter overload
 * first lays out an empty rect and then lets the getter compute one.
 */
package com.vallenix.android.module.ocr.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.module.ocr.base.ui.crop.CropImageView;
import com.vallenix.android.module.ocr.databinding.OcrCropViewBinding;
import com.vallenix.android.module.ocr.utils.FocusRectGetter;

import unnamed.CommonUtils;
import unnamed.CropBounds;
import unnamed.CropClickListener;
import unnamed.CropResultHandler;
import unnamed.DimenRes;
import unnamed.DisplayUtils;
import unnamed.HighlightSetupTask;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.RecaptureClickListener;
import unnamed.RotatableBitmap;
import unnamed.RotateClickListener;

public class CropView extends FbConstraintLayout {
    public static final int DEFAULT_ROTATION = 0;
    /**
     * Degrees given at construction. Both the button rotation here and the highlight rotation in
     * setBitmap reduce this value through degreesToOrientation first.
     */
    public final int rotation;
    public final OcrCropViewBinding binding;

    public CropView(@NonNull Context context) {
        // The shorter constructors pass 0 as the rotation, not as a style attribute; super always
        // receives defStyleAttr 0.
        this(context, null);
    }

    public CropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(@NonNull Context context, @Nullable AttributeSet attrs, int rotation) {
        super(context, attrs, 0);
        this.rotation = rotation;

        LayoutInflater inflater = LayoutInflater.from(context);

        setBackgroundColor(Color.BLACK);

        inflater.inflate(LayoutRes.ocr_crop_view, this);
        binding = OcrCropViewBinding.bind(this);

        // Converting to an orientation and back snaps the rotation to the degree value
        // orientationToDegrees returns for that bucket.
        int orientation = CommonUtils.degreesToOrientation(rotation);
        float degrees = CommonUtils.orientationToDegrees(orientation);
        binding.rotateView.setRotation(degrees);
        binding.recaptureView.setRotation(degrees);
        binding.cropView.setRotation(degrees);

        // 旋转 tip 与 crop view
        View cropImageView = binding.cropImageView;
        View cropTipsView = binding.cropTipsView;

        // Orientations 1 and 3 move the tips view above the bottom bar against one parent edge,
        // turn it 90 or 270 degrees and shift it 10dp inward. Orientation 2 only turns it 180
        // degrees, and any other value keeps the layout's defaults.
        switch (orientation) {
            case 1:
                ((ConstraintLayout.LayoutParams) cropImageView.getLayoutParams()).bottomMargin =
                        DisplayUtils.dpToPx(16.0F);
                ConstraintLayout.LayoutParams imgParams =
                        (ConstraintLayout.LayoutParams) cropTipsView.getLayoutParams();
                imgParams.bottomToTop = IdRes.crop_bottom_bar;
                // 0 is ConstraintLayout.LayoutParams.PARENT_ID and -1 is UNSET. Both start and end
                // are tied to the parent's start, which centres the view on that edge.
                imgParams.topToTop = 0;
                imgParams.startToStart = 0;
                imgParams.startToEnd = -1;
                imgParams.endToStart = 0;
                imgParams.endToEnd = -1;
                cropTipsView.setRotation(90);
                cropTipsView.setTranslationX(DisplayUtils.dpToPx(10.0F));
                break;
            case 2:
                cropTipsView.setRotation(180);
                break;
            case 3:
                ((ConstraintLayout.LayoutParams) cropImageView.getLayoutParams()).bottomMargin =
                        DisplayUtils.dpToPx(16.0F);
                ConstraintLayout.LayoutParams viewGroup =
                        (ConstraintLayout.LayoutParams) cropTipsView.getLayoutParams();
                viewGroup.bottomToTop = IdRes.crop_bottom_bar;
                viewGroup.topToTop = 0;
                // Mirror of case 1: both horizontal sides are tied to the parent's end instead.
                viewGroup.startToStart = -1;
                viewGroup.startToEnd = 0;
                viewGroup.endToStart = -1;
                viewGroup.endToEnd = 0;
                cropTipsView.setRotation(270);
                cropTipsView.setTranslationX(-DisplayUtils.dpToPx(10.0F));
                break;
            default:
                break;
        }
    }

    // 裁剪框布局，移到MeasureSpec中最小的那块
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int vWidth = getResources().getDimensionPixelSize(DimenRes.ocr_action_bar_crop_size);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec) - vWidth;

        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) binding.cropImageView.getLayoutParams();
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - lp.topMargin - lp.bottomMargin
                - getResources().getDimensionPixelSize(DimenRes.ocr_action_bar_height);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - lp.leftMargin - lp.rightMargin;

        // Example: a 1080x1920 spec with a 200 crop bar, a 150 action bar and only a 48 bottom
        // margin gives height 1720, maxHeight 1722, maxWidth 1080, maxHeight2 1081 and maxWidth2
        // 1720, so the view becomes 1080x1720. Multiplying before dividing keeps precision, and
        // each result truncates.
        int maxHeight2 = maxHeight * width / height;
        int maxWidth2 = maxWidth * height / width;

        int w = Math.min(maxWidth, maxHeight2);
        int h = Math.min(maxHeight, maxWidth2);

        // The layout params are changed before super.onMeasure, so this same pass measures the
        // view at its new size.
        lp.width = w;
        lp.height = h;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBitmap(Bitmap bitmap, FocusRectGetter focusRectGetter,
            @NonNull CropBounds bounds, boolean rotateEnable, CropListener listener) {
        // The first layout uses an empty RectF. calculateFocusRect then receives a
        // CropResultHandler holding the same bitmap, bounds, flag and listener.
        RectF rect = new RectF();
        setBitmap(bitmap, rect, bounds, rotateEnable, listener);
        // The crop button is left disabled at half alpha, and nothing in this method turns it back
        // on.
        binding.cropView.setEnabled(false);
        binding.cropView.setAlpha(0.5f);
        focusRectGetter.calculateFocusRect(bitmap,
                new CropResultHandler(this, bitmap, bounds, rotateEnable, listener));
    }

    public void setBitmap(Bitmap inputBitmap, RectF rectF,
            @NonNull CropBounds bounds, boolean rotateEnable, CropListener listener) {
        // The wrapped bitmap starts at rotation 0 on every call.
        RotatableBitmap rotatableBitmap = new RotatableBitmap(0, inputBitmap);

        // 如果有竖向的偏移，旋转矩阵。
        int orientation = CommonUtils.degreesToOrientation(rotation);
        int degree = (int) CommonUtils.orientationToDegrees(orientation);
        // At zero degrees the call is skipped, so rectF passes to the highlight unchanged.
        if (degree != 0) {
            CommonUtils.rotateHighlightRect(rotatableBitmap, rectF, degree);
        }

        CropImageView cropImageView = binding.cropImageView;
        // Old highlights are cleared before the new image is set, so a repeat call shows only the
        // new one.
        cropImageView.highlightViews.clear();

        cropImageView.setImageRotateBitmapResetBase(rotatableBitmap, true);
        // Posting defers the highlight setup to a later pass on the UI thread, after the image has
        // been set.
        post(new HighlightSetupTask(cropImageView, rotatableBitmap, rectF, bounds));

        String tipsText = bounds.getTips();
        binding.cropTipsView.setText(tipsText);

        binding.rotateView.setVisibility(rotateEnable ? VISIBLE : GONE);
        // The rotate listener receives the same rotatableBitmap and rectF instances as the
        // highlight task, and the crop listener gets the same rotatableBitmap.
        binding.rotateView
                .setOnClickListener(new RotateClickListener(this, rotatableBitmap, rectF,
                        bounds));

        // Each call replaces the listeners from any earlier call, so only those for the latest
        // bitmap remain.
        binding.recaptureView.setOnClickListener(new RecaptureClickListener(listener, 0));
        binding.cropView.setOnClickListener(
                new CropClickListener(this, degree, rotatableBitmap, listener));
    }

    public interface CropListener {
    }
}
