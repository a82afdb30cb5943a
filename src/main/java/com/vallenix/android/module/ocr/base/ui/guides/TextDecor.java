/*
 * Draws white multi-line text with a shadow, centring each line horizontally and placing the block
 * at a fractional height of the view. It wraps no other decor and sends orientation and insets to
 * DecorDefaults. Only the text and its vertical bias are stored in a Parcel.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.View;

import unnamed.DecorDefaults;
import unnamed.DisplayUtils;

public class TextDecor implements GuidesDecor {

    private final String text;
    private final float textVerticalBias;

    public TextDecor(String text, float textVerticalBias) {
        this.text = text;
        this.textVerticalBias = textVerticalBias;
    }

    @Override
    public final boolean setOrientation(int orientation, boolean by) {
        return DecorDefaults.applyOrientation(this, orientation, by);
    }

    /**
     * Lines split on newlines and each is measured; the step between baselines uses the last
     * line's height plus lineMargin. For two 40px lines, margin 15, view height 1000 and bias 0.5:
     * totalHeight 109, baseY 445, second line at 500.
     */
    public static void drawText(View view, Canvas canvas, Paint paint, String text,
                                int lineMargin, float verticalBias) {
        String[] lines = text.split("\n");
        int[] textWidth = new int[lines.length];
        Rect bounds = new Rect();
        int textHeight = 0;
        int lineHeight = 0;
        for (int i = 0; i < lines.length; i++) {
            paint.getTextBounds(lines[i], 0, lines[i].length(), bounds);
            textWidth[i] = bounds.width();
            textHeight += bounds.height();
            lineHeight = bounds.height();
        }

        int totalHeight = textHeight + (lines.length * lineMargin) - 1;
        // baseY is the first line's baseline and is clamped so it never goes above the top edge.
        int baseY = (int) Math.max(0, view.getHeight() * verticalBias - (totalHeight / 2f));
        for (int i = 0; i < lines.length; i++) {
            int textWidth1 = textWidth[i];
            float left = (view.getWidth() - textWidth1) / 2f;
            canvas.drawText(lines[i], left, baseY + i * (lineHeight + lineMargin), paint);
        }
    }

    @Override
    public final void setInsets(Rect rect) {
        DecorDefaults.applyInsets(this, rect);
    }

    @Override
    public void draw(View view, Canvas canvas, Paint paint) {
        // Nothing is drawn until the view has been laid out with a non-zero size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return;

        // The reset drops stroke, style and colour left on the shared paint by earlier decors.
        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setTextSize(DisplayUtils.spToPx(18f));
        paint.setShadowLayer(12, 0, 4, 0x80000000);
        drawText(view, canvas, paint, text, DisplayUtils.dpToPx(15f), textVerticalBias);
    }

    public static final Creator<TextDecor> CREATOR = new Creator<TextDecor>() {
        @Override
        public TextDecor createFromParcel(Parcel in) {
            return new TextDecor(in);
        }

        @Override
        public TextDecor[] newArray(int size) {
            return new TextDecor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeFloat(textVerticalBias);
    }

    public TextDecor(Parcel in) {
        text = in.readString();
        textVerticalBias = in.readFloat();
    }
}
