/*
 * Ring chart: a full circle in circleColor forms the track, and each entry of values is drawn over
 * it as an arc, clockwise from the top, coloured from colors. setData turns raw amounts into
 * angles that add up to 360 while giving every entry at least minAngle degrees, then redraws.
 * onDraw trims each sweep by itemGapAngle so neighbouring arcs stay apart.
 */
package com.vallenix.android.ui.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.Styleable;

public class PercentCircleView extends View {
    /**
     * Smallest angle any entry gets, 8 degrees; itemGapAngle starts at three quarters of it, 6
     * degrees. Changing either one later only affects the next setData or draw.
     */
    public float minAngle = 360f / 45;
    public float itemGapAngle = minAngle * 3 / 4;

    public final RectF arcBounds = new RectF();
    public final Paint paint = new Paint();

    @ColorInt
    public int circleColor = 0;
    public float circleWidth;

    public boolean shadowEnabled = false;

    public float[] values;
    public int[] colors;

    public PercentCircleView(Context context) {
        this(context, null);
    }

    public PercentCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PercentCircleView, defStyleAttr, defStyleAttr);
        circleWidth = a.getDimension(Styleable.PercentCircleView_circle_width, DisplayUtils.dpToPx(5f));
        circleColor = a.getColor(Styleable.PercentCircleView_circle_color, 0);
        a.recycle();

        paint.setStrokeWidth(circleWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // Shadow layers on arcs are drawn by software rendering, so the view opts out of hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Sample data for the layout editor preview.
        if (isInEditMode()) {
            circleColor = Color.GRAY;
            values = new float[]{180f, 100, 80};
            colors = new int[]{Color.RED, Color.YELLOW, Color.BLUE};
            setShadowEnable(true);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (values == null) {
            return;
        }

        RectF arcBounds = this.arcBounds;
        // Inset by the stroke width on every side so the stroke stays inside the view.
        arcBounds.left = arcBounds.top = circleWidth;
        arcBounds.right = getWidth() - circleWidth;
        arcBounds.bottom = getHeight() - circleWidth;

        float shadowRadius = DisplayUtils.dpToPx(6f);
        final Paint paint = this.paint;
        // Clears the previous frame's shadow so the track is drawn without one.
        paint.clearShadowLayer();
        paint.setColor(circleColor);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        // 270 degrees is the top of the circle, and angles grow clockwise.
        float startAngle = 270;
        for (int i = 0; i < values.length; i++) {
            // Colours repeat when there are fewer colours than values, and alpha is forced to
            // opaque. colors must be non-empty whenever values is.
            int c = 0xff000000 | colors[i < colors.length ? i : (i % colors.length)];
            paint.setColor(c);
            if (shadowEnabled) {
                // The shadow uses the arc's own RGB at alpha 0x88.
                paint.setShadowLayer(shadowRadius, 0f, 0f, c & 0x00ffffff | 0x88000000);
            }
            // An entry of 60 degrees with the default gap sweeps 54, leaving 6 degrees blank
            // before the next arc starts.
            canvas.drawArc(arcBounds, startAngle, values[i] - itemGapAngle, false, paint);
            startAngle += values[i];
        }
    }

    public void setMinAngle(float minAngle) {
        this.minAngle = minAngle;
    }

    public void setItemGapAngle(float itemGapAngle) {
        this.itemGapAngle = itemGapAngle;
    }

    public void setColor(int[] colors) {
        this.colors = colors;
    }

    public void setShadowEnable(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }

    /**
     * Angles are first taken in proportion to the total. Any angle not above minAngle is raised to
     * minAngle, and the remaining angles are scaled to fill 360 minus those minimums. For {1, 1,
     * 98} the first pass gives 3.6, 3.6 and 352.8. The two small angles become 8, and 352.8 is
     * rescaled to (360 - 16) * 352.8 / 352.8 = 344, so the total is 360.
     */
    public void setData(float[] values) {
        float sum = 0;
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
        }
        List<Float> normalizedList = new ArrayList<>();
        float normalSum = 0, minSum = 0;
        for (int i = 0; i < values.length; i++) {
            float value = values[i] / sum * 360;
            if (value > minAngle) {
                normalizedList.add(value);
                normalSum += value;
            } else {
                normalizedList.add(minAngle);
                minSum += minAngle;
            }
        }
        for (int i = 0; i < normalizedList.size(); i++) {
            // Only entries above minAngle are rescaled; an entry stored as exactly minAngle keeps
            // that value.
            if (normalizedList.get(i) > minAngle) {
                normalizedList.set(i, (360 - minSum) * (normalizedList.get(i) / normalSum));
            }
        }

        float[] data = new float[normalizedList.size()];
        for (int i = 0; i < normalizedList.size(); i++) {
            data[i] = normalizedList.get(i);
        }

        this.values = data;
        invalidate();
    }
}
