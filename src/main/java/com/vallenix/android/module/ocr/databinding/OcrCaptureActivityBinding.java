/*
 * Holds typed references to the camera capture screen's preview, guide overlay and four image
 * buttons, all looked up once under a root view that is already inflated. An instance comes only
 * from bind, which either finds all six children or throws, so every field is non-null afterwards.
 * getRoot hands back the same root view that was passed to bind.
 */
package com.vallenix.android.module.ocr.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.module.ocr.base.ui.guides.GuidesView;

import unnamed.R;

/**
 * ViewBinding for the ocr_capture_activity layout, merged into a CaptureView.
 */
public final class OcrCaptureActivityBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final PreviewView previewView;
    @NonNull public final GuidesView guidesView;
    @NonNull public final ImageView backView;
    @NonNull public final ImageView flashView;
    @NonNull public final ImageView captureView;
    @NonNull public final ImageView cancelView;

    private OcrCaptureActivityBinding(View rootView, PreviewView previewView, GuidesView guidesView,
            ImageView backView, ImageView flashView, ImageView captureView, ImageView cancelView) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.guidesView = guidesView;
        this.backView = backView;
        this.flashView = flashView;
        this.captureView = captureView;
        this.cancelView = cancelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OcrCaptureActivityBinding bind(@NonNull View rootView) {
        // Each lookup searches the root's descendants by id and takes its type from the declared
        // variable, so a child of another class under one of these ids fails with a
        // ClassCastException at the assignment.
        int id = R.id.preview_view;
        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
        GuidesView guidesView = ViewBindings.findChildViewById(rootView, id = R.id.guides_view);
        ImageView backView = ViewBindings.findChildViewById(rootView, id = R.id.back);
        ImageView flashView = ViewBindings.findChildViewById(rootView, id = R.id.flash);
        ImageView captureView = ViewBindings.findChildViewById(rootView, id = R.id.capture);
        ImageView cancelView = ViewBindings.findChildViewById(rootView, id = R.id.cancel);
        // One check covers all six lookups, so the message does not say which id was missing; the
        // layout must contain every one of them for bind to return.
        if (previewView == null || guidesView == null || backView == null || flashView == null
                || captureView == null || cancelView == null) {
            throw new NullPointerException("Missing required view in ocr_capture_activity");
        }
        return new OcrCaptureActivityBinding(rootView, previewView, guidesView, backView, flashView,
                captureView, cancelView);
    }
}
