/*
 * Puts a default crop highlight on the activity's CropImageView as a Runnable built from a
 * RotationTask. When capturedImage is present, it adds a centred HighlightView covering about four
 * fifths of each side, using DefaultCropBounds. It then focuses the highlight when the view holds
 * exactly one.
 */
package com.vallenix.android.module.ocr.base;

import android.graphics.Rect;
import android.graphics.RectF;

import com.vallenix.android.module.ocr.base.ui.crop.HighlightView;

import unnamed.DefaultCropBounds;

public final class HighlightInitTask implements Runnable {
    public final AbsOcrActivity.RotationTask host;

    @Override
    public final void run() {
        AbsOcrActivity activity = host.activity;
        if (activity.capturedImage != null) {
            HighlightView highlight = new HighlightView(activity.cropImageView);
            int w = activity.capturedImage.getWidth();
            int h = activity.capturedImage.getHeight();
            Rect imageRect = new Rect(0, 0, w, h);

            // Make the default size about 4/5 of the width or height
            int width = 4 * w / 5;
            int minSize = highlight.minSize;
            if (width < minSize && w >= minSize) {
                width = minSize;
            }

            int height = 4 * h / 5;
            int x = (w - width) / 2;
            int y = (h - height) / 2;
            RectF rectF = new RectF(x, y, x + width, y + height);
            highlight.setup(activity.cropImageView.getUnrotatedMatrix(), imageRect,
                    rectF, new DefaultCropBounds());
            activity.cropImageView.highlightViews.add(highlight);

            activity.cropImageView.invalidate();
        }

        // The view is invalidated again outside the branch, so it redraws even when no highlight
        // was added.
        activity.cropImageView.invalidate();
        // Focus is set only when exactly one highlight exists; with none or several, highlightView
        // is left unchanged.
        if (activity.cropImageView.highlightViews.size() == 1) {
            activity.highlightView = activity.cropImageView.highlightViews.get(0);
            activity.highlightView.focused = true;
        }
    }

    public HighlightInitTask(AbsOcrActivity.RotationTask rotationTask) {
        this.host = rotationTask;
    }
}
