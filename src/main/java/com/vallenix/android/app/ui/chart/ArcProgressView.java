/*
 * Draws a semicircular gauge from three bitmaps: a background, a foreground shown only inside a
 * ring sector whose sweep follows progress, and an indicator rotated by progress. onDraw fits a
 * box with a 12:7 width-to-height ratio, centred in the padded area, then scales every bitmap into
 * a square as wide as that box. The box is the clip, so the lower part of each square never shows.
 * Progress is read fresh on every draw, and the Rect and Path fields are reused between draws.
 */
package com.vallenix.android.app.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.DrawableIds;

public class ArcProgressView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect bounds = new Rect();
    public final Rect squareBounds = new Rect();
    public final Path arcPath = new Path();

    public Bitmap backgroundBitmap;
    public Bitmap foregroundBitmap;
    public Bitmap indicatorBitmap;

    public float progress;

    /**
     * Static, so every instance shares this one rectangle; onDraw overwrites it before each arcTo,
     * so no value carries over between draws.
     */
    public final static RectF arcRect = new RectF();

    public ArcProgressView(Context context) {
        super(context);
        progress = 0.0f;
        loadBitmaps();
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progress = 0.0f;
        loadBitmaps();
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progress = 0.0f;
        loadBitmaps();
    }

    public final void loadBitmaps() {
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.report_semicircle_progress_bg);
        foregroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.report_semicircle_progress_fg);
        indicatorBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.report_semicircle_progress_indicator);
        // In the layout editor preview, progress starts at 0.33 so a third of the arc is visible.
        if (isInEditMode()) {
            progress = 0.33f;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        bounds.set(left, top, right, bottom);
        // Compares width/height with 12/7 without dividing. For 240x100, 1680 > 1200, so the width
        // is cut to 100*12/7 = 171 (integer division) and centred with a (240-171)/2 = 34 px
        // margin.
        if (bounds.width() * 7 > bounds.height() * 12) {
            int actualWidth = bounds.height() * 12 / 7;
            squareBounds.set(bounds.left + (bounds.width() - actualWidth) / 2,
                    bounds.top,
                    bounds.left + (bounds.width() + actualWidth) / 2,
                    bounds.bottom);
        } else {
            int actualHeight = bounds.width() * 7 / 12;
            squareBounds.set(bounds.left,
                    bounds.top + (bounds.height() - actualHeight) / 2,
                    bounds.right,
                    bounds.top + (bounds.height() + actualHeight) / 2);
        }

        // Reuses bounds as a square, one box-width on each side, starting at the box top; the box
        // is only 7/12 of that height, so the clip below hides the bottom 5/12 of each bitmap.
        bounds.set(squareBounds.left, squareBounds.top, squareBounds.right, squareBounds.top + squareBounds.width());

        // The outer save pairs with the final restore and keeps the box clip for all three
        // bitmaps; the inner save pairs with the restore after the foreground, so the ring clip is
        // dropped before the indicator.
        canvas.save();
        canvas.clipRect(squareBounds);
        canvas.drawBitmap(backgroundBitmap, null, bounds, paint);
        canvas.save();
        {
            // Maps progress 0..1 onto a 0..180 degree sweep; for example, 0.5 gives 90.
            float angle = 180.0f * progress;
            // The outer ring edge is inset 1/12 of the width and the inner edge 2/11; for a width
            // of 240 that is 20 px and about 43.6 px.
            float minorEdgeWidth = squareBounds.width() * 0.083333336f;
            float innerEdgeWidth = squareBounds.width() * 0.18181819f;

            // Ring-shaped clip between the outer and inner arcs
            arcPath.reset();
            arcRect.set(squareBounds.left + minorEdgeWidth,
                    squareBounds.top + minorEdgeWidth,
                    squareBounds.right - minorEdgeWidth,
                    squareBounds.top + squareBounds.width() - minorEdgeWidth);
            // Starts at 180 degrees (the left end) and sweeps clockwise over the outer oval;
            // forceMoveTo=true begins a fresh contour.
            arcPath.arcTo(arcRect, 180.0f, angle, true);
            arcRect.set(squareBounds.left + innerEdgeWidth,
                    squareBounds.top + innerEdgeWidth,
                    squareBounds.right - innerEdgeWidth,
                    squareBounds.top + squareBounds.width() - innerEdgeWidth);
            // Traces the inner oval back from the sweep end to 180 degrees; arcTo joins it to the
            // outer arc with a line, and close() finishes the ring sector.
            arcPath.arcTo(arcRect, 180.0f + angle, -angle, false);
            arcPath.close();

            canvas.clipPath(arcPath);
            canvas.drawBitmap(foregroundBitmap, null, bounds, paint);
        }
        canvas.restore();

        // Progress below 0.05 gives 0, above 0.95 gives 1, and values in between scale linearly.
        // For 0.5: 0.45/0.9 = 0.5, so the indicator turns 84.5 of its 169 degrees.
        float clamped = Math.min(1.0f, Math.max(0.0f, progress - 0.05f) / 0.9f);
        float degrees = 169.0f * clamped;
        // Rotates about the square's centre, which is the common centre of both ring ovals.
        canvas.rotate(degrees, bounds.centerX(), bounds.centerY());
        canvas.drawBitmap(indicatorBitmap, null, bounds, paint);
        canvas.restore();
    }
}
