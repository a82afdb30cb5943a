/*
 * Shows an image fitted and centred in the view, which the user can then drag with one finger and
 * pinch-zoom between 1x and a settable maximum. All drawing goes through one Matrix. onMeasure
 * rebuilds it from the image size recorded by setImageBitmap or setImageDrawable, onTouchEvent
 * pans it, and ScaleListener scales it. The pan and the zoom-out steps clamp the translation so an
 * enlarged image keeps covering the view. These share zoomLevel, the fit margins and the scroll
 * ranges, while touchMode records whether a press is idle, dragging or pinching. A release within
 * a few pixels of its press counts as a click.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class TouchImageView extends ImageView {
    /**
     * The single transform for the drawn image; onTouchEvent hands it to setImageMatrix at the end
     * so the view follows each pan or scale.
     */
    public final Matrix imageMatrix = new Matrix();
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    /**
     * Size of the current image, 0 when there is none; onMeasure divides the view size by it to
     * get the fit scale.
     */
    public float imageWidth;
    public float imageHeight;
    /**
     * Margins that centre the fitted image at zoom 1, set by onMeasure.
     */
    public float transX;
    public float transY;
    /**
     * Size of the fitted image at zoom 1, equal to the view size minus both margins.
     */
    public float contentWidth;
    public float contentHeight;
    public float viewWidth;
    public float viewHeight;
    /**
     * Works out to contentWidth * zoomLevel - viewWidth, and likewise for height: how far the
     * zoomed image overhangs the view. A translation in [-scrollRange, 0] keeps the view covered,
     * and the value is negative while the image is smaller than the view.
     */
    public float scrollRangeX;
    public float scrollRangeY;

    /**
     * Buffer for Matrix.getValues; entries 2 and 5 hold the x and y translation.
     */
    public float[] matrixValues;

    /**
     * 0 idle, 1 one-finger drag, 2 pinch; only mode 1 lets ACTION_MOVE pan the image.
     */
    public int touchMode = 0;
    /**
     * Position of the previous drag step; each pan delta is measured from it.
     */
    public final PointF lastTouch = new PointF();
    /**
     * Press position, compared with the release position to tell a click from a drag.
     */
    public final PointF startTouch = new PointF();

    public final float minZoom = 1.0f;
    public float maxZoom = 3.0f;
    public float zoomLevel = 1.0f;

    /**
     * Set on each down event to whether more than one pointer is down; while true the
     * GestureDetector is skipped.
     */
    public boolean multiTouch;

    public TouchImageView(Context context) {
        super(context);
        initialize(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Called from every constructor, so the detectors and buffer exist before the first touch or
     * measure.
     */
    public final void initialize(Context context) {
        super.setClickable(true);

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());

        // This translation lasts only until onMeasure, whose setScale replaces the whole matrix.
        imageMatrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(imageMatrix);
        // The MATRIX scale type makes ImageView draw with imageMatrix instead of its own fitting.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every measure pass rebuilds the matrix and resets zoomLevel to 1, so any pan or zoom is
        // lost on re-layout.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Fit the image into the view and center it
        float scaleX = viewWidth / imageWidth;
        float scaleY = viewHeight / imageHeight;
        // Taking the smaller ratio keeps the whole image visible: a 540x540 image in a 1080x1920
        // view gives ratios 2 and about 3.56, so scale 2 and a 1080x1080 image.
        float scale = Math.min(scaleX, scaleY);
        imageMatrix.setScale(scale, scale);
        setImageMatrix(imageMatrix);
        zoomLevel = 1;

        float redundantXSpace = (viewWidth - (scale * imageWidth));
        float redundantYSpace = (viewHeight - (scale * imageHeight));
        // In that example the spare 840 px of height splits into transY 420 above and below, and
        // transX is 0.
        transY = redundantYSpace / 2.0f;
        transX = redundantXSpace / 2.0f;
        imageMatrix.postTranslate(transX, transY);

        // There contentWidth and contentHeight are both 1080, and the scroll ranges at zoom 1 are
        // 0 and -840, so dragging cannot move the image until it is zoomed.
        contentWidth = viewWidth - (2 * transX);
        contentHeight = viewHeight - (2 * transY);
        scrollRangeX = viewWidth * zoomLevel - viewWidth - (2 * transX * zoomLevel);
        scrollRangeY = viewHeight * zoomLevel - viewHeight - (2 * transY * zoomLevel);
        setImageMatrix(imageMatrix);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // Masking strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // whichever finger changed.
        int actionCode = action & MotionEvent.ACTION_MASK;
        if (actionCode == MotionEvent.ACTION_DOWN || actionCode == MotionEvent.ACTION_POINTER_DOWN) {
            multiTouch = event.getPointerCount() > 1;
        }
        if (!multiTouch) {
            // GestureListener's own callbacks return false, so they do not stop the event here.
            boolean gestureProcessed = gestureDetector.onTouchEvent(event);
            if (gestureProcessed) {
                return true;
            }
        }
        // ScaleListener changes imageMatrix directly from inside this call.
        scaleDetector.onTouchEvent(event);

        // Translation before this event's pan; the drag bounds below compare against it.
        imageMatrix.getValues(matrixValues);
        float x = matrixValues[2];
        float y = matrixValues[5];

        PointF curr = new PointF(event.getX(), event.getY());
        // These alias the fields, so last.set below updates lastTouch for the next move.
        PointF last = lastTouch;
        PointF start = startTouch;

        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                // Copied after lastTouch is set, so the start point is this press.
                startTouch.set(last);
                touchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger stops panning; onScaleBegin also sets this mode.
                touchMode = 2;
                break;
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                // Treat a release close to the press point as a click
                int durationX = (int) Math.abs(curr.x - start.x);
                int durationY = (int) Math.abs(curr.y - start.y);
                if (durationX < 3 && durationY < 3) {
                    performClick();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch leaves mode 0, so the remaining finger does not
                // pan until a new ACTION_DOWN.
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // Drag, keeping the image within its scrollable range
                    float deltaX = curr.x - last.x;
                    float deltaY = curr.y - last.y;
                    float scaleWidth = Math.round(contentWidth * zoomLevel);
                    float scaleHeight = Math.round(contentHeight* zoomLevel);
                    // An axis on which the image is smaller than the view is locked. The other
                    // axis is clamped so the translation stays in [-scrollRange, 0].
                    if (scaleWidth < viewWidth) {
                        deltaX = 0;
                        // With scrollRangeY 300, y -250 and deltaY -100, y + deltaY is -350, past
                        // -300, so deltaY becomes -50 and y ends at -300, putting the image bottom
                        // on the view bottom.
                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -scrollRangeY)
                            deltaY = -(y + scrollRangeY);
                    } else if (scaleHeight < viewHeight) {
                        deltaY = 0;
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -scrollRangeX)
                            deltaX = -(x + scrollRangeX);
                    } else {
                        if (x + deltaX > 0)
                            deltaX = -x;
                        else if (x + deltaX < -scrollRangeX)
                            deltaX = -(x + scrollRangeX);

                        if (y + deltaY > 0)
                            deltaY = -y;
                        else if (y + deltaY < -scrollRangeY)
                            deltaY = -(y + scrollRangeY);
                    }
                    imageMatrix.postTranslate(deltaX, deltaY);
                    // Updated only while dragging, so the next move measures from here.
                    last.set(curr.x, curr.y);
                }
                break;
        }

        // This also pushes any scaling that ScaleListener did during scaleDetector.onTouchEvent
        // above.
        setImageMatrix(imageMatrix);
        invalidate();
        // Returning true consumes every event, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Only the size is recorded here; the image is refitted when onMeasure next runs.
        if (bm == null) {
            imageWidth = 0;
            imageHeight = 0;
        } else {
            imageWidth = bm.getWidth();
            imageHeight = bm.getHeight();
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
        } else {
            imageWidth = 0;
            imageHeight = 0;
        }
    }

    public void setMaxZoom(float maxZoom) {
        // The new limit applies on the next pinch step; a zoom already above it is clamped only
        // then.
        this.maxZoom = maxZoom;
    }

    /**
     * Consumes nothing, leaving tap and drag detection to onTouchEvent.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            return false;
        }

    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            // Blocks dragging for the rest of this pinch.
            touchMode = 2;
            return true;
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            float origScale = zoomLevel;
            // Each step can change the zoom only by a factor between 0.95 and 1.95.
            float mScaleFactor = Math.min(Math.max(0.95f, detector.getScaleFactor()), 1.95f);
            zoomLevel *= mScaleFactor;
            // Keep the zoom level between minZoom and maxZoom
            if (zoomLevel > maxZoom) {
                zoomLevel = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (zoomLevel < minZoom) {
                zoomLevel = minZoom;
                mScaleFactor = minZoom / origScale;
            }

            // The ranges follow the new zoom before the bounds checks below use them.
            scrollRangeX = viewWidth * zoomLevel - viewWidth - (2 * transX * zoomLevel);
            scrollRangeY = viewHeight * zoomLevel - viewHeight - (2 * transY * zoomLevel);

            if (contentWidth * zoomLevel <= viewWidth
                || contentHeight * zoomLevel <= viewHeight) {
                // Image does not fill the view: scale around the view center
                imageMatrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
                // When shrinking, one axis is pulled back into [-scrollRange, 0]: y if the width
                // is now under the view width, otherwise x.
                if (mScaleFactor < 1) {
                    imageMatrix.getValues(matrixValues);
                    float x = matrixValues[2];
                    float y = matrixValues[5];
                    if (mScaleFactor < 1) {
                        if (Math.round(contentWidth * zoomLevel) < viewWidth) {
                            if (y < -scrollRangeY)
                                imageMatrix.postTranslate(0, -(y + scrollRangeY));
                            else if (y > 0)
                                imageMatrix.postTranslate(0, -y);
                        } else {
                            if (x < -scrollRangeX)
                                imageMatrix.postTranslate(-(x + scrollRangeX), 0);
                            else if (x > 0)
                                imageMatrix.postTranslate(-x, 0);
                        }
                    }
                }
            } else {
                // Image fills the view: scale around the gesture focus
                imageMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
                imageMatrix.getValues(matrixValues);
                float x = matrixValues[2];
                float y = matrixValues[5];
                // Growing about a focus inside the view moves each edge away from that point, so
                // only shrinking can open a gap and needs clamping.
                if (mScaleFactor < 1) {
                    if (x < -scrollRangeX)
                        imageMatrix.postTranslate(-(x + scrollRangeX), 0);
                    else if (x > 0)
                        imageMatrix.postTranslate(-x, 0);
                    if (y < -scrollRangeY)
                        imageMatrix.postTranslate(0, -(y + scrollRangeY));
                    else if (y > 0)
                        imageMatrix.postTranslate(0, -y);
                }
            }
            // Returning true makes the detector measure the next factor from this event instead of
            // accumulating movement.
            return true;

        }
    }
}
