/*
 * Renders a fill-in blank as a rounded box inside a UbbView, with a border, a background and
 * centred bold text, each coloured by the blank's state. measure must run before draw. It sets
 * bounds from the text width, a minimum width and padding, places the box on the current line or
 * wraps it below earlier rects, and stores margin for draw to read. draw reuses the one paint
 * passed in, changing its size, colour and alignment, and ends by drawing InputRenderUtils'
 * overlay over the same bounds.
 */
package com.vallenix.android.ubb.render.inputrenders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BlankInfo;
import unnamed.BlankSpec;
import unnamed.DisplayUtils;
import unnamed.FontMetricsUtils;
import unnamed.InputRender;
import unnamed.InputRenderUtils;
import unnamed.RectUtils;
import unnamed.StringUtils;
import unnamed.UbbColorIds;

public final class BorderBlankRender implements InputRender {
    public static final int CORNER_RADIUS = DisplayUtils.dpToPx(10);
    public static final int BORDER_WIDTH = DisplayUtils.dpToPx(1);

    public static final int HORIZONTAL_PADDING = DisplayUtils.dpToPx(6);
    public static final int INSET = DisplayUtils.dpToPx(5);
    public static final int VERTICAL_PADDING = DisplayUtils.dpToPx(6);

    /**
     * Colour resource ids per blank state. FOCUS shares the idle background and text colours and
     * differs only in its border. draw unboxes the looked-up value, so any state it is given needs
     * an entry in all three maps.
     */
    public static final Map<BlankStyle, Integer> BG_COLORS =
            new HashMap<BlankStyle, Integer>() {
                {
                    put(BlankStyle.CORRECT, UbbColorIds.ubb_fput_correct_bg);
                    put(BlankStyle.WRONG, UbbColorIds.ubb_fput_wrong_bg);
                    put(BlankStyle.FOCUS, UbbColorIds.ubb_fput_idle_bg);
                    put(BlankStyle.IDLE, UbbColorIds.ubb_fput_idle_bg);
                }
            };
    public static final Map<BlankStyle, Integer> BORDER_COLORS =
            new HashMap<BlankStyle, Integer>() {
                {
                    put(BlankStyle.CORRECT, UbbColorIds.ubb_fput_correct_border);
                    put(BlankStyle.WRONG, UbbColorIds.ubb_fput_wrong_border);
                    put(BlankStyle.FOCUS, UbbColorIds.ubb_fput_focus_border);
                    put(BlankStyle.IDLE, UbbColorIds.ubb_fput_idle_border);
                }
            };
    public static final Map<BlankStyle, Integer> TEXT_COLORS =
            new HashMap<BlankStyle, Integer>() {
                {
                    put(BlankStyle.CORRECT, UbbColorIds.ubb_fput_correct_text);
                    put(BlankStyle.WRONG, UbbColorIds.ubb_fput_wrong_text);
                    put(BlankStyle.FOCUS, UbbColorIds.ubb_fput_idle_text);
                    put(BlankStyle.IDLE, UbbColorIds.ubb_fput_idle_text);
                }
            };

    public final UbbView view;

    public final Rect bounds = new Rect();
    public final Rect innerBounds = new Rect();
    public final BlankInfo blank;
    public final Paint paint;
    public int margin;

    /**
     * Keeps the caller's paint object itself and switches it to bold, so the typeface change is
     * seen by anything else holding that paint.
     */
    public BorderBlankRender(UbbView view, BlankInfo blank, Paint textPaint) {
        this.view = view;
        this.blank = blank;
        this.paint = textPaint;
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public final void draw(Canvas canvas) {
        Context c = view.getContext();
        // Text is drawn at about five sixths of the view's text size while measure sizes the box
        // at the full size; e.g. a textSize of 36 gives 30.
        int smallTextSize = (int) (view.textSize * 0.8333333F);
        paint.setTextSize(smallTextSize);
        BlankStyle state = blank.state;
        String text = blank.text;
        int round = CORNER_RADIUS;
        int margin = this.margin;

        // The box is drawn INSET pixels in from each horizontal side of bounds; measure added
        // INSET to both sides of the width for this.
        innerBounds.set(bounds.left + INSET, bounds.top, bounds.right - INSET, bounds.bottom);

        // Draw border (outer).
        int borderColorId = BORDER_COLORS.get(state);
        // A zero resource id falls back to the focus border colour. The outer rect is filled
        // solid, and the background drawn next covers all of it but a ring borderWidth pixels
        // wide.
        int borderColor = c.getResources().getColor(
                borderColorId == 0 ? UbbColorIds.ubb_fput_focus_border : borderColorId);
        paint.setColor(borderColor);
        canvas.drawRoundRect(new RectF(
                        innerBounds.left + margin,
                        innerBounds.top + margin,
                        innerBounds.right - margin,
                        innerBounds.bottom - margin),
                round, round, paint);

        // IDLE gets a one-pixel ring and other states use BORDER_WIDTH. The inner rect's corner
        // radius shrinks by the same amount so the ring keeps an even width round the corners.
        int borderWidth = state == BlankStyle.IDLE ? 1 : BORDER_WIDTH;
        int bgColorId = BG_COLORS.get(state);
        int bgColor = c.getResources().getColor(bgColorId == 0 ? UbbColorIds.ubb_fput_idle_bg : bgColorId);
        paint.setColor(bgColor);
        // Draw middle background.
        canvas.drawRoundRect(new RectF(
                        innerBounds.left + margin + borderWidth,
                        innerBounds.top + margin + borderWidth,
                        innerBounds.right - margin - borderWidth,
                        innerBounds.bottom - margin - borderWidth),
                round - borderWidth, round - borderWidth, paint);
        // With text present, the paint takes the state's text colour, or the idle text colour when
        // the id is zero.
        if (StringUtils.isNotEmpty(text)) {
            int textColorId = TEXT_COLORS.get(state);
            int textColor = c.getResources().getColor(
                    textColorId == 0 ? UbbColorIds.ubb_fput_idle_text : textColorId);
            paint.setColor(textColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            if (state == BlankStyle.IDLE || state == BlankStyle.FOCUS) {
                String blankHint = null;
                if (StringUtils.isNotEmpty(blankHint)) {
                    paint.setColor(0xFFAEB6C2);
                    paint.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }

        if (StringUtils.isNotEmpty(text)) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int textHeight = FontMetricsUtils.getHeight(fontMetrics);
            // Baseline that centres the text's full height in innerBounds: e.g. height 40,
            // textHeight 30 and fontMetrics.bottom 6 put it at innerBounds.bottom - 5 - 6.
            int yStart = innerBounds.bottom - (innerBounds.height() - textHeight) / 2 - (int) fontMetrics.bottom;
            // The alignment is saved and restored because the paint belongs to the caller.
            Paint.Align align = paint.getTextAlign();
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, innerBounds.centerX(), yStart, paint);
            paint.setTextAlign(align);
        }

        InputRenderUtils.drawOverlay(canvas, view, bounds);
    }

    @Override
    public final void measure(int x, int y, int columnWidth, ArrayList bottomRects) {
        float textSize = view.textSize;
        paint.setTextSize(textSize);
        String text = blank.text;
        text = TextUtils.isEmpty(text) ? null : text;
        int textWidth = 0;

        BlankSpec widthSpec = blank.span;
        // The minimum width is the rounded-up width of one reference character times the span
        // multiplier, else dpToPx(50); e.g. a character width of 31.2 and multiplier 3 give 32 * 3
        // = 96.
        int minWidth = ((widthSpec != null && widthSpec.multiplier > 0)
                ? (int) (Math.ceil(paint.measureText("汉")) * widthSpec.multiplier) :
                DisplayUtils.dpToPx(50));
        if (!TextUtils.isEmpty(text)) textWidth = (int) paint.measureText(text);
        int width = Math.max(minWidth, textWidth);
        // margin is stored here because draw reads it to inset both the border and the background.
        this.margin = DisplayUtils.dpToPx(2);
        // Padding, margin and INSET are added on both sides: if they are 6, 2 and 5 pixels, a
        // content width of 96 becomes 96 + 13 * 2 = 122.
        width += (HORIZONTAL_PADDING + margin + INSET) * 2;

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int textHeight = FontMetricsUtils.getHeight(fontMetrics);
        int height = textHeight + (VERTICAL_PADDING + margin) * 2;
        int lineHeight = view.lineSpacing;
        // With no earlier rects the box stays on this line, clipped to the width left in the
        // column.
        if (StringUtils.isEmpty(bottomRects)) {
            bounds.left = x;
            bounds.right = Math.min(width, columnWidth - x) + x;
            bounds.top = y;
            bounds.bottom = bounds.top + height;
        } else if (width <= columnWidth - x) {
            bounds.left = x;
            bounds.right = bounds.left + width;
            bounds.top = y;
            bounds.bottom = bounds.top + height;
        } else { // Put it below.
            // When the box doesn't fit, it starts at the column's left edge one lineSpacing below
            // the lowest earlier rect, clipped to the whole column width.
            bounds.left = 0;
            bounds.right = Math.min(width, columnWidth);
            int bottom = RectUtils.unionBottom(bottomRects);
            bounds.top = bottom + lineHeight;
            bounds.bottom = bounds.top + height;
        }
    }

    @Override
    public final Rect getBounds() {
        return bounds;
    }

}
