/*
 * Shrinks or grows the font of a checked text view so its text fits inside the padding. setText
 * marks the view for a resize. The next onDraw that has a non-zero measured size binary-searches
 * sizes between minTextSize and maxTextSize, applies the largest size that fits in pixels, and
 * clears the mark. setLineSpacing copies the spacing into fields so the trial layouts match the
 * real one.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckedTextView;
import android.widget.TextView;

import unnamed.ResStyleable;

public class AutoResizeCheckedTextView extends CheckedTextView {

    /**
     * Scratch paint for the trial sizes, so the view's own paint is not changed during the search.
     */
    public TextPaint paint;

    public float minTextSize = 5;
    public float maxTextSize = 1000;
    public float spacingMulti = 1.0f;
    public float spacingAdd = 0.0f;
    public boolean needsResize;
    /**
     * When true, only the width has to fit and the wrapped height is ignored.
     */
    public boolean limitWidthOnly;

    public AutoResizeCheckedTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AutoResizeCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutoResizeCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        paint = new TextPaint();
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.AutoResizeCheckedTextView, 0, 0);
            // Defaults are used as raw pixels (1000 and 5). With no attributes, the field
            // initializers give the same bounds.
            maxTextSize = a.getDimension(ResStyleable.AutoResizeCheckedTextView_maxFontSize, 1000);
            minTextSize = a.getDimension(ResStyleable.AutoResizeCheckedTextView_minFontSize, 5);
            limitWidthOnly = a.getBoolean(ResStyleable.AutoResizeCheckedTextView_limitWidthOnly, false);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if(needsResize) {
            String text = getText().toString();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Before the first measure both sizes are zero. The search is then skipped and the
            // flag stays set for a later draw.
            if(measuredWidth > 0 && measuredHeight > 0) {
                int currentWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
                int currentHeight = measuredHeight - getPaddingTop() - getPaddingBottom();
                // Copies typeface and the other paint settings before searching, so each trial
                // measures the glyphs the view will draw.
                paint.set(getPaint());
                float hi = maxTextSize;
                float low = minTextSize;
                // binary search for the largest text size that still fits
                while(low <= hi) {
                    float size = (hi + low) / 2;
                    paint.setTextSize(size);
                    int textWidth = (int) paint.measureText(text);
                    StaticLayout staticLayout = new StaticLayout(text, paint, currentWidth, Layout.Alignment.ALIGN_NORMAL, spacingMulti, spacingAdd, true);
                    int height = staticLayout.getHeight();

                    // Width is the whole text on one line and must be strictly narrower than the
                    // content. Height is the layout wrapped at that width and must be strictly
                    // shorter, unless limitWidthOnly is set.
                    if(textWidth < currentWidth && (limitWidthOnly || height < currentHeight)) {
                        low = size + 1;
                    } else {
                        hi = size - 1;
                    }
                }

                // low only moves, to size + 1, after a fit, so low - 1 is the last size that fit.
                // Example: if 19.578 fits but 21.5 does not, the search from 5..1000 ends with low
                // 20.578 and sets 19.578px. If nothing fits, the size becomes minTextSize - 1.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, low - 1);
                // setTextSize causes another layout and draw, and the cleared flag stops that draw
                // from searching again.
                needsResize = false;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.spacingMulti = mult;
        this.spacingAdd = add;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        needsResize = true;
    }


}
