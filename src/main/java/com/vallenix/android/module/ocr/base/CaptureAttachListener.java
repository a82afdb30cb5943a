/*
 * Ties the camera request to the capture view's window attachment: attaching starts it and
 * detaching stops it. The camera therefore runs only while the view is attached to a window, and
 * starts again each time the view is attached anew.
 */
package com.vallenix.android.module.ocr.base;

import android.view.View;

import unnamed.CaptureCamera;

/** Runs the camera while the capture view is on screen. */
public final class CaptureAttachListener implements View.OnAttachStateChangeListener {
    public final CaptureView view;
    public final CaptureCamera request;
    public final CaptureView.CaptureListener listener;

    public CaptureAttachListener(CaptureView view, CaptureCamera request, CaptureView.CaptureListener listener) {
        this.view = view;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        request.start();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        request.stop();
    }
}
