/*
 * Lays out and paints an fput element as a rounded input box when the view's latex style is
 * EDITABLE, or as plain text otherwise. layout sets rect, textX and paddingOffset, and must run
 * before draw, which reads all three. Colors come from three maps keyed by the element's Style;
 * these hold color resource ids that draw resolves through the view's Resources. alignCenter and
 * getCenterOffset let the surrounding line center the box vertically.
 */
package com.vallenix.android.ubb.latex.render;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.FputElement;
import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DisplayUtils;
import unnamed.FontMetricsUtils;
import unnamed.StringUtils;
import unnamed.UbbColors;
import unnamed.UbbElement;

public final class FputRender extends UbbElement {

    public FputRender(UbbView ubbView, FputElement element) {
        super(ubbView, element);
        // Sizes are converted from sp and dp to px here and stored in static fields shared by all
        // FputRender instances.
        this.minWidth = DisplayUtils.spToPx(60f);
        this.horizontalPadding = DisplayUtils.spToPx(11f);
        this.maxInlineWidth = DisplayUtils.spToPx(40f);
        this.cornerRadius = DisplayUtils.dpToPx(10);
        this.borderWidth = DisplayUtils.dpToPx(1);
    }

    /**
     * Border width in px for IDLE boxes; the other styles use borderWidth.
     */
    public final static int idleBorderWidth;

    static {
        DisplayUtils.dpToPx(5.0F);
        idleBorderWidth = 1;
    }

    public static int minWidth;
    public static int horizontalPadding;
    public static int maxInlineWidth;
    public static int cornerRadius;
    public static int borderWidth;

    /**
     * X of the text's left edge; layout centers it inside editable boxes.
     */
    public int textX;

    /**
     * Inset of the drawn box inside rect: 2 dp in the editable style and 0 otherwise.
     */
    public int paddingOffset;

    /**
     * FOCUS reuses the idle background here and the idle text color in textColors, so only its
     * border differs; each map holds all four styles.
     */
    public final static Map<FputElement.Style, Integer> backgroundColors = new HashMap<FputElement.Style, Integer>() {
        {
            put(FputElement.Style.CORRECT, UbbColors.ubb_fput_correct_bg);
            put(FputElement.Style.WRONG, UbbColors.ubb_fput_wrong_bg);
            put(FputElement.Style.FOCUS, UbbColors.ubb_fput_idle_bg);
            put(FputElement.Style.IDLE, UbbColors.ubb_fput_idle_bg);
        }
    };

    public final static Map<FputElement.Style, Integer> borderColors = new HashMap<FputElement.Style, Integer>() {
        {
            put(FputElement.Style.CORRECT, UbbColors.ubb_fput_correct_border);
            put(FputElement.Style.WRONG, UbbColors.ubb_fput_wrong_border);
            put(FputElement.Style.FOCUS, UbbColors.ubb_fput_focus_border);
            put(FputElement.Style.IDLE, UbbColors.ubb_fput_idle_border);
        }
    };

    public final static Map<FputElement.Style, Integer> textColors = new HashMap<FputElement.Style, Integer>() {
        {
            put(FputElement.Style.CORRECT, UbbColors.ubb_fput_correct_text);
            put(FputElement.Style.WRONG, UbbColors.ubb_fput_wrong_text);
            put(FputElement.Style.FOCUS, UbbColors.ubb_fput_idle_text);
            put(FputElement.Style.IDLE, UbbColors.ubb_fput_idle_text);
        }
    };

    @Override
    public final void alignCenter(int y) {
        final Rect rect = super.rect;
        int halfHeight = rect.height() / 2;
        rect.top = y - halfHeight;
        rect.bottom = y + halfHeight;
    }

    @Override
    public final void layout(int startX, final int startY, int maxWidth, ArrayList bounds) {
        final Rect rect = super.rect;
        rect.left = startX;
        rect.top = startY;
        this.textX = startX;
        final UbbView ubbView = super.ubbView;
        boolean editable = ubbView.latexStyle == LatexElement.Style.EDITABLE;
        this.paddingOffset = editable ? DisplayUtils.dpToPx(2) : 0;
        final Paint paint = super.paint;
        // Uses 5/6 of the view's text size; draw sets the same size and typeface, so the measured
        // width matches the drawn text.
        paint.setTextSize((int) (ubbView.textSize * 0.8333333f));
        paint.setTypeface(editable ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        final FputElement fputElement = (FputElement) super.element;
        boolean emptyValue = StringUtils.isEmpty(fputElement.content);
        if (editable) {
            // Editable boxes have a fixed height of maxInlineWidth plus both insets, whatever the
            // text.
            rect.bottom = startY + maxInlineWidth + paddingOffset * 2;
            // Starts out as the hint text, which is never set
            String text = null;
            boolean showHint = StringUtils.isNotEmpty(text) && (fputElement.style == FputElement.Style.IDLE ||
                    fputElement.style == FputElement.Style.FOCUS);
            if (emptyValue && !showHint) {
                rect.right = startX + minWidth + paddingOffset * 2;
            } else {
                if (!emptyValue) {
                    text = fputElement.content;
                }
                int textWidth = 0;
                // With no room left (startX at or past maxWidth) the text is not measured, and a
                // width of 0 gives a minimum-size box.
                if (startX < maxWidth) {
                    StaticLayout layout = new StaticLayout(text, new TextPaint(paint),
                            maxWidth - startX, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false);
                    // Only the width of the first wrapped line is used.
                    textWidth = (int) layout.getLineWidth(0);
                }
                // Example: minWidth 165, horizontalPadding 30, paddingOffset 6 and a text 40 px
                // wide give max(100, 165) = 165, a box 177 wide, and textX = left + 68.
                int contentWidth = Math.max(textWidth + horizontalPadding * 2, minWidth);
                rect.right = startX + contentWidth + paddingOffset * 2;
                this.textX = (rect.right - rect.left - textWidth) / 2 + rect.left;
            }
        } else if (!emptyValue && startX < maxWidth) {
            StaticLayout layout = new StaticLayout(fputElement.content, new TextPaint(paint),
                    maxWidth - startX, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false);
            int lineWidth = (int) layout.getLineWidth(0);
            // In the plain style the box hugs the first line's width and the font height, with no
            // padding.
            rect.right = rect.left + lineWidth;
            rect.bottom = rect.top + FontMetricsUtils.getHeight(paint.getFontMetrics());
        } else {
            // Empty content or no room gives a zero-size rect at the start point.
            rect.right = rect.left;
            rect.bottom = rect.top;
        }
        bounds.add(rect);
    }

    @Override
    public final void draw(Canvas canvas) {
        Resources resources = super.ubbView.getContext().getResources();
        FputElement fputElement = (FputElement) super.element;
        UbbView ubbView = super.ubbView;
        boolean editable = ubbView.latexStyle == LatexElement.Style.EDITABLE;
        Paint paint = super.paint;
        Rect rect = super.rect;

        if (editable) {
            // The border is a filled rounded rect inset by paddingOffset; a mapped id of 0 falls
            // back to the focus border color.
            int borderResourceId = FputRender.borderColors.get(fputElement.style);
            int borderColor = borderResourceId == 0 ? UbbColors.ubb_fput_focus_border : borderResourceId;
            paint.setColor(resources.getColor(borderColor));
            canvas.drawRoundRect(new RectF(
                    rect.left + paddingOffset,
                    rect.top + paddingOffset,
                    rect.right - paddingOffset,
                    rect.bottom - paddingOffset),
                    cornerRadius,
                    cornerRadius,
                    paint);
            // The background is drawn over the border, inset by borderWidth, which leaves a ring
            // that wide; the inner corner radii shrink by the same amount so the ring stays even.
            int borderWidth = fputElement.style == FputElement.Style.IDLE ? FputRender.idleBorderWidth : FputRender.borderWidth;
            int backgroundResourceId = FputRender.backgroundColors.get(fputElement.style);
            int backgroundColor = backgroundResourceId == 0 ? UbbColors.ubb_fput_idle_bg : backgroundResourceId;
            paint.setColor(resources.getColor(backgroundColor));
            canvas.drawRoundRect(
                    new RectF(
                            rect.left + paddingOffset + borderWidth,
                            rect.top + paddingOffset + borderWidth,
                            rect.right - paddingOffset - borderWidth,
                            rect.bottom - paddingOffset - borderWidth),
                    cornerRadius - borderWidth,
                    cornerRadius - borderWidth,
                    paint);
        }

        paint.setTextSize((int) (ubbView.textSize * 0.8333333f));
        String text = fputElement.content;
        int textY;
        if (StringUtils.isNotEmpty(text)) {
            // A mapped id of 0 falls back to the idle text color.
            int textResourceId = FputRender.textColors.get(fputElement.style);
            int textColor = textResourceId == 0 ? UbbColors.ubb_fput_idle_text : textResourceId;
            paint.setColor(resources.getColor(textColor));
            paint.setTypeface(editable ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int height = FontMetricsUtils.getHeight(fontMetrics);
            // Baseline that centers the font height in the box: with top 0, bottom 60, height 30
            // and fontMetrics.bottom 6, it gives 60 - 15 - 6 = 39.
            textY = rect.bottom - (rect.bottom - rect.top - height) / 2 - (int) fontMetrics.bottom;
            canvas.drawText(text, this.textX, textY, paint);
        } else if (editable && (fputElement.style == FputElement.Style.IDLE ||
                fputElement.style == FputElement.Style.FOCUS)) {
            String hint = null;
            if (StringUtils.isNotEmpty(hint)) {
                paint.setColor(0xFFAEB6C2);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                int height = FontMetricsUtils.getHeight(fontMetrics);
                textY = rect.bottom - (rect.bottom - rect.top - height) / 2 - (int) fontMetrics.bottom;
                canvas.drawText(hint, this.textX, textY, paint);
            }
        }
    }

    @Override
    public final int getCenterOffset() {
        // Half the box height, halved the same way as in alignCenter, so a line can place the
        // box's middle on its own center.
        return super.rect.height() / 2;
    }
}
