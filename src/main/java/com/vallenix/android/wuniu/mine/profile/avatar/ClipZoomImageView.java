/*
 * Keeps the picture's transform in one Matrix, changed in three ways: fitSquare resets it to cover
 * the square, two-finger zooms scale it about their focus, and one-finger drags translate it.
 * After each zoom or drag, keepSquareCovered either refits the picture when it has become smaller
 * than the square or shifts it back so no edge lies inside the square.
 */
package com.vallenix.android.wuniu.mine.profile.avatar;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture being clipped: it fills the centred square (the view's width less the horizontal
 * padding on each side, the vertical padding above and below), and a finger moves it and two
 * fingers zoom it, never leaving part of the square empty.
 */
public class ClipZoomImageView extends AppCompatImageView {
    private final int horizontalPadding;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) (20 * context.getResources().getDisplayMetrics().density);
        // Without the MATRIX scale type the view ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the fingers' focus point keeps the spot under them in place.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepSquareCovered();
                return true;
            }
        });
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    /** Above and below the square, so that it sits in the middle of the view. */
    public int getVerticalPadding() {
        // With width 1080, padding 60 and height 1500 the square's side is 960, giving (1500 -
        // 960) / 2 = 270; a view shorter than the square gives 0.
        return Math.max(0, (getHeight() - (getWidth() - 2 * horizontalPadding)) / 2);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitSquare();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // fitSquare does nothing while the width is 0, so a drawable set before layout is fitted
        // here once the size is known.
        fitSquare();
    }

    /** Scales the picture to cover the square and centres it. */
    private void fitSquare() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float side = getWidth() - 2 * horizontalPadding;
        // The larger ratio makes the shorter side match the square: a 2000x1000 picture with side
        // 960 gets max(0.48, 0.96) = 0.96, becoming 1920x960.
        float scale = Math.max(side / drawable.getIntrinsicWidth(), side / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        // Centring in the whole view also centres on the square, since the square sits in the
        // view's middle.
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * scale) / 2,
                (getHeight() - drawable.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    private void keepSquareCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(image);
        float left = horizontalPadding;
        float top = getVerticalPadding();
        float side = getWidth() - 2 * horizontalPadding;
        // A zoom-out that shrank either side below the square discards the zoom and drag entirely.
        if (image.width() < side || image.height() < side) {
            fitSquare();
            return;
        }
        // A left edge inside the square is pulled back to it; otherwise a right edge short of the
        // square is pushed out. With left 60 and side 960, an image left of 100 gives -40, an
        // image right of 900 gives 1020 - 900 = 120.
        float dx = image.left > left ? left - image.left : Math.max(0, left + side - image.right);
        float dy = image.top > top ? top - image.top : Math.max(0, top + side - image.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // When one of two fingers lifts, the finger that stays becomes the drag origin, so the
        // next move does not jump by the distance between the fingers.
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2) {
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                keepSquareCovered();
            }
            // Also set on the first touch down, giving the first move its starting point.
            lastX = event.getX();
            lastY = event.getY();
        }
        // Claiming every event keeps the whole gesture coming to this view.
        return true;
    }
}
