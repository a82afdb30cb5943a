/*
 * Draws a score badge: a background bitmap, a round-capped ring arc whose length follows progress,
 * a main value, and a smaller line of text below it. Two setData overloads format numbers with a
 * one-decimal floor format, store mainText, bottomText and progress, and ask for a redraw. init
 * fixes all sizes and colours from sp/dp and resources. onDraw centres the ring in the view,
 * places the texts at fixed offsets from the top, and centres them horizontally. A single Paint is
 * reconfigured step by step, so the order of the setter calls matters.
 */
package com.vallenix.android.app.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import unnamed.ColorIds;
import unnamed.DisplayUtils;
import unnamed.DrawableIds;
import unnamed.StringUtils;

public class CircleScoreChartView extends View {
    public Bitmap backgroundBitmap;
    /**
     * The bitmap is drawn at this offset from the top-left corner, not centred in the view.
     */
    public int bitmapOffset;

    public String mainText = "A";
    public float progress;
    public String bottomText = "";

    public Paint paint;
    public DecimalFormat decimalFormat;

    public int strokeWidth;

    public int centerX;
    public int centerY;
    public int radius;

    public int valueTextSize;
    public int unitTextSize;
    public int bottomTextSize;

    public int textOffset;
    public int bottomTextOffset;

    public int ringColor;
    public int valueColor;
    public int bottomTextColor;


    public CircleScoreChartView(Context context) {
        super(context);
        init();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        valueTextSize = DisplayUtils.spToPx(50.0f);
        unitTextSize = DisplayUtils.spToPx(30.0f);
        bottomTextSize = DisplayUtils.spToPx(12.0f);

        radius = DisplayUtils.dpToPx(75.0f);
        bitmapOffset = DisplayUtils.dpToPx(20.0f);
        textOffset = DisplayUtils.dpToPx(35.0f);
        // The bottom text sits 12dp below the main text baseline (textOffset + valueTextSize); its
        // own baseline then adds bottomTextSize.
        bottomTextOffset = DisplayUtils.dpToPx(12.0f) + textOffset + valueTextSize;

        strokeWidth = DisplayUtils.dpToPx(10.0f);

        valueColor = getResources().getColor(ColorIds.chart_circle_score_circle_text_color);
        bottomTextColor = getResources().getColor(ColorIds.chart_circle_score_bottom_text_color);
        ringColor = getResources().getColor(ColorIds.chart_circle_score_circle_color);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.chart_circle_score_bg);

        paint = new Paint();
        // At most one fraction digit, rounded toward negative infinity: 7.89 gives "7.8", 7.0
        // gives "7", and -1.25 gives "-1.3".
        decimalFormat = new DecimalFormat("#.#");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        paint.setAntiAlias(true);

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        canvas.drawBitmap(backgroundBitmap, bitmapOffset, bitmapOffset, paint);
        RectF rectF = new RectF(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius);
        // A negative sweep runs counterclockwise from 12 o'clock; progress 0.25 gives -90 degrees,
        // ending at 9 o'clock.
        float sweep = -360.0f * progress;
        canvas.drawArc(rectF, -90.0f, sweep, false, paint);

        paint.setAntiAlias(true);
        paint.setColor(valueColor);
        paint.setStyle(Paint.Style.FILL);

        // Digits after the decimal point are drawn in the smaller unit text size
        String digitText = mainText;
        String digitTextSuffix = "";
        // "87.5" splits into "87" and ".5"; non-numeric text such as "A" stays whole in the large
        // size.
        if (isNumeric(mainText) && mainText.contains(".")) {
            digitText = mainText.substring(0, mainText.indexOf("."));
            digitTextSuffix = mainText.substring(digitText.length());
        }
        paint.setTextSize(valueTextSize);
        float digitTextWidth = paint.measureText(digitText);
        paint.setTextSize(unitTextSize);
        float digitTextSuffixWidth = paint.measureText(digitTextSuffix);
        float mainTextWidth = digitTextWidth + digitTextSuffixWidth;
        // x is the left edge of the combined integer and fraction width, so the pair is centred
        // together.
        float x = centerX - mainTextWidth / 2;
        float y = textOffset + valueTextSize;
        // The suffix is drawn while the paint still has the unit size; only after that is the size
        // set back for the integer part.
        canvas.drawText(digitTextSuffix, x + digitTextWidth, textOffset + valueTextSize, paint);
        paint.setTextSize(valueTextSize);
        canvas.drawText(digitText, centerX - mainTextWidth / 2, y, paint);

        paint.setColor(bottomTextColor);
        paint.setTextSize(bottomTextSize);
        float bottomTextWidth = paint.measureText(bottomText);
        x = centerX - bottomTextWidth / 2;
        y = bottomTextOffset + bottomTextSize;
        canvas.drawText(bottomText, x, y, paint);
    }

    /**
     * Numeric strings are reformatted to one floor decimal, and anything else is shown as given.
     * Values above 1 are capped at 1, while values of 1 or less, including negatives, are stored
     * unchanged.
     */
    public void setData(String top, String centerText, float value) {
        if (isNumeric(top)) {
            // isNumeric passes only signed decimal forms, which Double.valueOf parses.
            mainText = decimalFormat.format(Double.valueOf(top));
        } else {
            mainText = top;
        }
        if (isNumeric(centerText)) {
            bottomText = decimalFormat.format(Double.valueOf(centerText));
        } else {
            bottomText = centerText;
        }

        if (value > 1.0f) {
            progress = 1.0f;
        } else {
            progress = value;
        }
        boolean hasBottomText = !StringUtils.isEmpty(bottomText);
        boolean hasMainText = !StringUtils.isEmpty(mainText);
        // When both texts are empty, the fields still change, but no layout or redraw is
        // requested.
        if (hasMainText || hasBottomText) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * For (45.67, 100), mainText becomes "45.6", bottomText "/100" and progress 0.4567. The "/"
     * prefix means bottomText is never empty, so the redraw always runs. When tp and top are both
     * 0, 0.0/0.0 gives NaN as progress.
     */
    public void setData(double tp, double top) {
        mainText = decimalFormat.format(tp);
        bottomText = decimalFormat.format(top);
        bottomText = "/" + bottomText;
        if (tp > top) {
            progress = 1.0f;
        } else {
            progress = (float) (tp / top);
        }
        boolean hasBottomText = !StringUtils.isEmpty(bottomText);
        boolean hasMainText = !StringUtils.isEmpty(mainText);
        if (hasMainText || hasBottomText) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Empty input returns false before matching. The pattern accepts an optional leading sign,
     * then at least one digit with at most one dot.
     */
    public static boolean isNumeric(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // The pattern is compiled on every call. "12", "-3.5", "5." and ".5" match; "1.2.3" and
        // "1e5" do not.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }
}
