/*
 * Draws a ring-shaped progress bar: a background track, a progress arc in a solid colour or a
 * sweep gradient, and optional round caps at both ends of the arc. The constructor reads the size,
 * stroke, direction, start angle, progress and colours from styled attributes and builds the
 * gradient once, fixing its stops from the progress read there. onDraw moves the canvas origin to
 * the ring's centre, so every rect and the gradient are laid out around (0, 0). onMeasure reports
 * a square of the diameter plus padding.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.CircleProgressBarStyleable;

public class CircleProgressBar extends View {

    /**
     * Ring diameter in pixels; stroke is the ring's thickness.
     */
    public int width = 0;
    public int stroke = 0;
    /**
     * 0 means clockwise; any other value draws counter-clockwise.
     */
    public int orientation = 0;
    public int startAngle = 0;
    /**
     * Fraction of a full turn to fill; clamped at zero when read, with no upper cap.
     */
    public float progress = 0.0f;
    /**
     * A non-zero barColor selects a solid bar; zero means the gradient colours are used.
     */
    public int barColor = 0;
    public final int[] gradientColors = {0, 0};
    public SweepGradient gradient;
    public int bgColor = 0;
    public boolean roundSide = true;
    public boolean startOnTop = true;

    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final RectF progressRect = new RectF();
    public final RectF fillRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float[] gradientPositions = {0.0f, 0.0f};
        TypedArray a = context.obtainStyledAttributes(attrs, CircleProgressBarStyleable.CircleProgressBar);
        width = a.getDimensionPixelSize(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_width, 0);
        stroke = a.getDimensionPixelSize(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_stroke, 0);
        orientation = a.getInteger(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_orientation, 0);
        startAngle = a.getInteger(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_startAngle, 0);
        progress = Math.max(0.0f, a.getFloat(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_progress, 0));
        // The gradient ends where the progress ends.
        gradientPositions[1] = progress;
        if (a.hasValue(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_barColor)) {
            barColor = a.getColor(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_barColor, 0);
        } else {
            gradientColors[0] = a.getColor(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_startColor, gradientColors[0]);
            gradientColors[1] = a.getColor(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_endColor, gradientColors[1]);
            if (isClockwise()) {
                gradient = new SweepGradient(0, 0, gradientColors, gradientPositions);
            } else {
                // Counter-clockwise reverses the colours and mirrors the positions, so the
                // gradient runs backwards from the start angle; e.g. progress 0.25 gives positions
                // {0.75, 1.0} with the end colour at 0.75.
                int[] reverseColors = new int[gradientColors.length];
                float[] reversePositions = new float[gradientColors.length];
                for (int i = gradientColors.length - 1; i >= 0; --i) {
                    int newIndex = gradientColors.length - i - 1;
                    reverseColors[newIndex] = gradientColors[i];
                    reversePositions[newIndex] = 1.0f - gradientPositions[i];
                }
                gradient = new SweepGradient(0, 0, reverseColors, reversePositions);
            }
        }
        bgColor = a.getColor(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_barBgColor, bgColor);
        roundSide = a.getBoolean(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_roundSide, roundSide);
        startOnTop = a.getBoolean(CircleProgressBarStyleable.CircleProgressBar_CircleProgressBar_startOnTop, startOnTop);
        a.recycle();

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public final boolean isClockwise() {
        return orientation == 0;
    }

    /**
     * Fills a circle one stroke wide at the start angle to round the arc's start, in the bar
     * colour or the gradient's first colour.
     */
    public final void drawStartCap(Canvas canvas) {
        if (!roundSide) {
            return;
        }
        fillPaint.setColor(barColor != 0 ? barColor : gradientColors[0]);
        canvas.save();
        canvas.rotate((float) startAngle);
        canvas.drawArc(fillRect, isClockwise() ? 180.0f : 0.0f, 360.0f, true, fillPaint);
        canvas.restore();
    }

    public final void drawEndCap(Canvas canvas) {
        if (!roundSide) {
            return;
        }
        fillPaint.setColor(barColor != 0 ? barColor : gradientColors[gradientColors.length - 1]);
        canvas.save();
        // The end cap sits where the arc stops, at startAngle plus or minus 360 * progress; e.g.
        // start -90 with progress 0.5 clockwise puts it at 90.
        canvas.rotate((float) startAngle + (isClockwise() ? 360.0f : -360.0f) * progress);
        canvas.drawArc(fillRect, isClockwise() ? 0.0f : 180.0f, 360.0f, true, fillPaint);
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // rc is the outer radius. The arc runs on a circle inset by half the stroke so that the
        // stroke stays inside the diameter.
        final float rc = (float) width / 2.0f;
        final float halfStroke = (float) stroke / 2.0f;
        final float angle = (isClockwise() ? 360.0f : -360.0f) * progress;

        progressRect.left = -rc + halfStroke;
        progressRect.top = -rc + halfStroke;
        progressRect.right = -progressRect.left;
        progressRect.bottom = -progressRect.top;

        // fillRect is a stroke-sized square centred on the arc's centre line at angle 0; rotating
        // the canvas moves it to either cap.
        fillRect.left = rc - stroke;
        fillRect.top = -halfStroke;
        fillRect.right = rc;
        fillRect.bottom = halfStroke;

        strokePaint.setStrokeWidth(stroke);

        canvas.translate(getPaddingStart() + rc, getPaddingTop() + rc);
        // Draw background, not always visible.
        if (this.bgColor != 0) {
            // The shader is cleared because strokePaint may still hold the gradient from an
            // earlier draw.
            strokePaint.setShader(null);
            strokePaint.setColor(bgColor);
            canvas.save();
            // The track starts where progress ends and sweeps the remaining 360 * (1 - progress)
            // in the same direction; e.g. clockwise, start -90 and progress 0.25 start it at 0
            // with a sweep of 270.
            canvas.rotate((float) startAngle + angle);
            float start = 0.0f;
            float end = 360.0f * (1.0f - progress);
            canvas.drawArc(progressRect, start, (isClockwise() ? 1 : -1) * end, false, strokePaint);
            canvas.restore();
        }

        // With no progress only the track is drawn, with no caps.
        if (progress == 0.0f) {
            return;
        }
        // The cap drawn first lies under the arc and the one drawn last lies on top; startOnTop
        // puts the start cap on top.
        if (startOnTop) {
            drawEndCap(canvas);
        } else {
            drawStartCap(canvas);
        }
        if (barColor != 0) {
            strokePaint.setColor(barColor);
        } else {
            // An opaque white colour lets the gradient show at full alpha.
            strokePaint.setColor(-1);
            strokePaint.setShader(gradient);
        }
        canvas.save();
        canvas.rotate((float) startAngle);
        canvas.drawArc(progressRect, 0.0f, angle, false, strokePaint);
        canvas.restore();
        if (startOnTop) {
            drawStartCap(canvas);
        } else {
            drawEndCap(canvas);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // resolveSize keeps the wanted square size unless the parent's spec forces or caps it.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(width + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

}
