/*
 * Hosts the camera capture screen. initViews inflates the capture layout into this view and keeps
 * its binding and an orientation listener. setupControls later wires a CaptureCamera, a
 * GuidesDecor and a CaptureListener into the bound preview, flash, capture, cancel and guides
 * views. The orientation listener runs only while the view is attached and the system auto-rotate
 * setting is on. setupControls uses binding, so initViews must run first.
 */
package com.vallenix.android.module.ocr.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.databinding.OcrCaptureActivityBinding;

import unnamed.CancelClickListener;
import unnamed.CaptureCamera;
import unnamed.CaptureResultListener;
import unnamed.CaptureTouchListener;
import unnamed.CommonUtils;
import unnamed.LayoutRes;

public class CaptureView extends FbConstraintLayout {
    public static final int DEFAULT_MODE = 0;
    public ImageView animatedView;
    public ObjectAnimator animator;
    public CaptureOrientationListener orientationListener;
    public GuidesDecor guidesDecor;
    public OcrCaptureActivityBinding binding;

    public CaptureView(@NonNull Context context) {
        super(context);
    }

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // ACCELEROMETER_ROTATION is 1 when auto-rotate is on. A missing setting reads as 0, which
        // leaves orientation tracking off.
        boolean f = Settings.System
                .getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0)
                == 1;
        if (orientationListener != null && f) {
            orientationListener.enable();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Tracking is stopped before the superclass handles detachment.
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void initViews(LayoutInflater inflater) {
        inflater.inflate(LayoutRes.ocr_capture_activity, this);
        binding = OcrCaptureActivityBinding.bind(this);

        orientationListener = new CaptureOrientationListener(this, getContext());
    }

    public OcrCaptureActivityBinding setupControls(CaptureCamera request,
            GuidesDecor guidesDecor, CaptureListener captureInterceptor) {
        this.guidesDecor = guidesDecor;
        binding.guidesView.setDecor(guidesDecor);
        binding.previewView.setOnTouchListener(new CaptureTouchListener(this, 0));

        // The camera request receives the preview, flash and capture views plus a result listener
        // that wraps this view and the interceptor.
        request.bind(binding.previewView, binding.flashView, binding.captureView,
                new CaptureResultListener(this, captureInterceptor));

        CancelClickListener cancelView = new CancelClickListener(captureInterceptor, 0);
        binding.cancelView.setOnClickListener(cancelView);

        // setOnClickListener and setOnTouchListener replace earlier listeners, but this call
        // appends, so repeated setupControls calls leave the earlier attach listeners registered.
        addOnAttachStateChangeListener(new CaptureAttachListener(this, request, captureInterceptor));
        return binding;
    }

    public static class OrientationListener extends OrientationEventListener {
        public int rotation;
        public int orientation;

        public OrientationListener(Context context) {
            super(context);
        }

        /**
         * After stopping, the state is reset as if 0 degrees had been reported, so a disabled
         * listener holds the rotation for 0.
         */
        @Override
        public final void disable() {
            super.disable();
            onOrientationChanged(0);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device lies
            // flat; the previous values are kept.
            if (orientation == -1) {
                return;
            }
            this.orientation = orientation;
            // orientation keeps the raw degrees, while rotation holds the bucket that
            // degreesToOrientation maps them to.
            this.rotation = CommonUtils.degreesToOrientation(orientation);
        }
    }

    public interface CaptureListener {
    }
}
