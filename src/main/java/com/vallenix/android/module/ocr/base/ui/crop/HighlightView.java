/*
 * Draws the crop box as a frame with the area around it filled, and changes cropRect when it is
 * dragged. Coordinates pass through matrix in both directions: getDrawRect maps cropRect onto the
 * view for drawing and hit tests, and handleMotion divides view steps by the matrix scale to get
 * picture units. Moves stay inside imageRect, and opposite edges stay at least minSize apart.
 * setup has to run before drawing or touching, since matrix, imageRect and cropRect start null.
 */
package com.vallenix.android.module.ocr.base.ui.crop;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import unnamed.CropBounds;
import unnamed.DisplayUtils;

/**
 * The crop box over the picture. cropRect is in picture coordinates (the caller's rect, which
 * moving the box changes in place); matrix maps it onto the view.
 */
public class HighlightView {
    public final View view;
    public final int minSize = 30;
    public boolean focused;
    public RectF cropRect;
    public Rect imageRect;
    public Matrix matrix;
    public CropBounds bounds;

    private final Paint maskPaint = new Paint();
    private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HighlightView(View view) {
        this.view = view;
        maskPaint.setColor(0x99000000);
        edgePaint.setColor(0xff3c7cfc);
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setStrokeWidth(DisplayUtils.dpToPx(2f));
    }

    public void setup(Matrix matrix, Rect imageRect, RectF cropRect, CropBounds bounds) {
        // The matrix is copied, so later changes to the caller's matrix do not move the box.
        this.matrix = new Matrix(matrix);
        this.imageRect = imageRect;
        this.cropRect = cropRect;
        this.bounds = bounds;
    }

    /** The box on the view. */
    public RectF getDrawRect() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        return r;
    }

    public void draw(Canvas canvas) {
        RectF r = getDrawRect();
        Path outside = new Path();
        // The outer rect drawn clockwise and the box drawn counter-clockwise make the filled area
        // the region around the box, leaving the box itself unpainted.
        outside.addRect(0, 0, view.getWidth(), view.getHeight(), Path.Direction.CW);
        outside.addRect(r, Path.Direction.CCW);
        canvas.drawPath(outside, focused ? maskPaint : edgePaint);
        canvas.drawRect(r, edgePaint);
    }

    /** Moves one edge (edges: 1 left, 2 right, 4 top, 8 bottom) or, with none, the whole box. */
    public void handleMotion(int edges, float dx, float dy) {
        float[] scale = new float[9];
        matrix.getValues(scale);
        // Only the scale is undone, which matches a matrix without rotation: with a scale of 0.5,
        // a 10 px drag moves the box 20 picture units.
        dx /= scale[Matrix.MSCALE_X];
        dy /= scale[Matrix.MSCALE_Y];
        if (edges == 0) {
            // The step is clamped to the room left on each side, so the whole box stays inside
            // imageRect: with 5 units to the right edge, a drag of 20 moves it by 5.
            dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
            dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
        } else {
            // Each edge stays inside imageRect and at least minSize from the opposite edge; a
            // corner sets two bits and moves both of its edges.
            if ((edges & 1) != 0) cropRect.left = Math.max(imageRect.left, Math.min(cropRect.right - minSize, cropRect.left + dx));
            if ((edges & 2) != 0) cropRect.right = Math.min(imageRect.right, Math.max(cropRect.left + minSize, cropRect.right + dx));
            if ((edges & 4) != 0) cropRect.top = Math.max(imageRect.top, Math.min(cropRect.bottom - minSize, cropRect.top + dy));
            if ((edges & 8) != 0) cropRect.bottom = Math.min(imageRect.bottom, Math.max(cropRect.top + minSize, cropRect.bottom + dy));
        }
        view.invalidate();
    }

    /** Which edges lie within slop of (x, y); -1 when the point is off the box. */
    public int getHit(float x, float y, float slop) {
        RectF r = getDrawRect();
        int edges = 0;
        // An edge counts only when the point also lies within slop of the box's span along that
        // edge, so a point far out on an edge's line does not hit it.
        boolean inY = y >= r.top - slop && y < r.bottom + slop;
        boolean inX = x >= r.left - slop && x < r.right + slop;
        if (inY && Math.abs(x - r.left) < slop) edges |= 1;
        if (inY && Math.abs(x - r.right) < slop) edges |= 2;
        if (inX && Math.abs(y - r.top) < slop) edges |= 4;
        if (inX && Math.abs(y - r.bottom) < slop) edges |= 8;
        // A point inside the box but away from its edges returns 0, which handleMotion takes as
        // moving the whole box.
        if (edges == 0 && !r.contains(x, y)) {
            return -1;
        }
        return edges;
    }
}
