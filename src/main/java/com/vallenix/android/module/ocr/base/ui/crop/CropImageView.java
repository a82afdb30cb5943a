/*
 * Combines a rotatable bitmap with two matrices: the rotation turns the raw pixels, baseMatrix
 * fits the turned picture centred in the view, and suppMatrix is applied on top. The image is
 * drawn with all three, while the crop boxes get only the fit and suppMatrix because their rects
 * are in turned-picture coordinates. The fit depends on the view's size, so onLayout recomputes it
 * and hands fresh matrices to the image and to each box. A touch picks the first box it hits on
 * down, sends each move's step to that box and lets go on up or cancel.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import unnamed.BitmapRecycler;
import unnamed.DisplayUtils;
import unnamed.RotatableBitmap;

/**
 * Shows a picture, turned by its rotation and fitted into the view, with the crop boxes over it;
 * a drag moves the touched box or its edge.
 */
public class CropImageView extends AppCompatImageView {
    public final ArrayList<HighlightView> highlightViews = new ArrayList<>();
    public final RotatableBitmap bitmapDisplayed = new RotatableBitmap(0, null);
    /** Fits the turned picture into the view. */
    public final Matrix baseMatrix = new Matrix();
    /** The user's zoom on top of the fit (kept at identity here). */
    public final Matrix suppMatrix = new Matrix();
    public BitmapRecycler recycler;

    private HighlightView motionHighlight;
    private int motionEdges;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setRecycler(BitmapRecycler recycler) {
        this.recycler = recycler;
    }

    /**
     * A plain bitmap is shown unrotated.
     */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        setImageRotateBitmapResetBase(new RotatableBitmap(0, bitmap), resetSupp);
    }

    public void setImageRotateBitmapResetBase(RotatableBitmap bitmap, boolean resetSupp) {
        // bitmapDisplayed is final, so the new picture and rotation are copied into it rather than
        // replacing it.
        bitmapDisplayed.bitmap = bitmap.bitmap;
        bitmapDisplayed.rotation = bitmap.rotation;
        super.setImageBitmap(bitmap.bitmap);
        // The fit has to follow the new bitmap's size; before the first layout the view has no
        // size, and the fit stays the identity until onLayout.
        computeBaseMatrix();
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    private void computeBaseMatrix() {
        baseMatrix.reset();
        float w = getWidth();
        float h = getHeight();
        int bw = bitmapDisplayed.getWidth();
        int bh = bitmapDisplayed.getHeight();
        // With no bitmap or no size yet the matrix stays the identity, which also avoids dividing
        // by zero.
        if (bitmapDisplayed.bitmap == null || w <= 0 || h <= 0 || bw <= 0 || bh <= 0) {
            return;
        }
        // The smaller ratio fits the whole picture: a 2000 x 1000 picture in a 1000 x 1000 view
        // scales by 0.5 to 1000 x 500, and the translate centres it with 250 px above and below.
        float scale = Math.min(w / bw, h / bh);
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((w - bw * scale) / 2f, (h - bh * scale) / 2f);
    }

    /** Picture (turned) coordinates to the view, without the turn: for the crop boxes. */
    public Matrix getUnrotatedMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    /** Unturned picture pixels to the view: what the image is drawn with. */
    public Matrix getImageViewMatrix() {
        // The rotation is applied first, then the same fit and zoom the boxes use, so the picture
        // and the boxes line up.
        Matrix matrix = new Matrix(bitmapDisplayed.getRotateMatrix());
        matrix.postConcat(getUnrotatedMatrix());
        return matrix;
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reads only the horizontal scale of suppMatrix, so it is 1 while that matrix is the
        // identity.
        return values[Matrix.MSCALE_X];
    }

    public void resetToFit() {
        suppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The fit is redone on each layout because it depends on the view's size; each box gets
        // the new mapping through set, as a copy.
        computeBaseMatrix();
        setImageMatrix(getImageViewMatrix());
        for (HighlightView highlight : highlightViews) {
            highlight.matrix.set(getUnrotatedMatrix());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView highlight : highlightViews) {
            highlight.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                motionHighlight = null;
                for (HighlightView highlight : highlightViews) {
                    // The 24 dp slop widens each box's edges for a finger, and the first box in
                    // list order that is hit wins.
                    int edges = highlight.getHit(event.getX(), event.getY(), DisplayUtils.dpToPx(24f));
                    if (edges >= 0) {
                        motionHighlight = highlight;
                        motionEdges = edges;
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move is measured from the previous event's point rather than the down
                // point, so the box gets only the latest step.
                if (motionHighlight != null) {
                    motionHighlight.handleMotion(motionEdges, event.getX() - lastX, event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionHighlight = null;
                break;
            default:
                break;
        }
        // The point is stored after every event, down included, so the first move's step starts
        // where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Always consuming the event keeps the rest of the gesture coming to this view, even when
        // no box was hit.
        return true;
    }
}
