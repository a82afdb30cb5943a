/*
 * Passes each orientation reading to the parent listener first, then to the guides decoration, and
 * repaints the guides view only when the decoration reports that it changed.
 */
package com.vallenix.android.module.ocr.base;

import android.content.Context;

/** Keeps the device's angle, and turns the guides with it. */
public final class CaptureOrientationListener extends CaptureView.OrientationListener {
    public final CaptureView view;

    public CaptureOrientationListener(CaptureView view, Context context) {
        super(context);
        this.view = view;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        super.onOrientationChanged(orientation);
        // A reading of -1 and a view without a guides decoration are both skipped.
        if (orientation != -1 && view.guidesDecor != null
                && view.guidesDecor.setOrientation(orientation, true)) {
            view.binding.guidesView.invalidate();
        }
    }
}
