package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

import java.util.ArrayList;

public final class UbbBlankRenderer implements UbbDrawable {
    public static final float PADDING;
    public final Paint paint;
    public final Rect textBounds = new Rect();
    public final RectF arrowBounds = new RectF();
    public final UbbView ubbView;
    public final BlankConfig config;
    public final BlankInfo blankInfo;
    public final int strokeWidth;

    static {
        DimenUtils.dpToPx(22.0F);
        // Horizontal inset in pixels on each side of the blank.
        PADDING = DimenUtils.dpToPx(5.0F);
    }

    public UbbBlankRenderer(UbbView ubbView, BlankInfo blankInfo, Paint paint) {
        this.ubbView = ubbView;
        this.paint = paint;
        this.config = blankInfo.config;
        this.blankInfo = blankInfo;
        this.strokeWidth = DimenUtils.dpToPx(1.0F);
    }

    @Override
    public void draw(Canvas canvas) {
        // Debug outline of the bounds. The paint is passed in, so its colour is restored
        // afterwards.
        if (ubbView.debug) {
            final int oldColor = paint.getColor();
            paint.setColor(0xff7799ec);
            canvas.drawRect(textBounds, paint);
            paint.setColor(oldColor);
        }

        int textColor = ubbView.getResources().getColor(blankInfo.style == BlankStyle.FOCUS ? UbbColors.ubb_input_focus : UbbColors.ubb_input_hint);
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        final int fontHeight = FontMetricsUtils.getLineHeight(fontMetrics);
        final int baseline = (int) fontMetrics.bottom;

        String displayText = getDisplayText();
        if (!StringUtils.isEmpty(displayText)) {
            int stringWidth = (int) paint.measureText(displayText);
            // Centres the text between the paddings. Example: width 100, PADDING 5, text 40 gives
            // left + 5 + 25 = left + 30.
            float left = textBounds.left + PADDING + (textBounds.width() - PADDING * 2 - 0 - stringWidth) / 2;
            final int textStyleColor = config.textColor;
            // A config colour of 0 means the focus or hint colour is used.
            paint.setColor(textStyleColor == 0 ? textColor : textStyleColor);
            // Centres vertically, then lifts the text by fontMetrics.bottom. Example: height 60,
            // font 40, bottom 8 gives textBounds.bottom - 18.
            final int y = textBounds.bottom - (textBounds.bottom - textBounds.top - fontHeight) / 2 - baseline;
            canvas.drawText(displayText, 0, displayText.length(), left, y, paint);
        }

        paint.setColor(textColor);
        // Underline strokeWidth thick along the bottom, inset by PADDING at both ends.
        canvas.drawRect(textBounds.left + PADDING, textBounds.bottom - strokeWidth, textBounds.right - PADDING, textBounds.bottom, paint);
        arrowBounds.set(textBounds.right - PADDING - 0, textBounds.centerY() - 0, textBounds.right - PADDING, textBounds.centerY() + 0);
    }

    @Override
    public void layout(int left, int top, int right, ArrayList drawables) {
        paint.setTextSize(ubbView.textSize);
        // Each character of the blank is sized as one wide CJK character.
        String text = "汉";
        boolean blankBase = StringUtils.isEmpty(blankInfo.text);
        // An empty blank uses minLength; otherwise the display text length, but never less than
        // minLength.
        int expectBlankLen = blankBase ? config.minLength : Math.max(config.minLength, getDisplayText().length());
        // Example: character width 20, length 4, PADDING 5 gives 80 + 10 = 90.
        int inputWidth = (int) (Math.ceil(paint.measureText(text) * expectBlankLen) + PADDING * 2);
        final int fontHeight = FontMetricsUtils.getLineHeight(paint.getFontMetrics());
        int space = ubbView.lineSpace;

        // With no earlier drawables, the width is clipped to the room left on the line.
        if (StringUtils.isEmpty(drawables)) {
            textBounds.left = left;
            textBounds.right = Math.min(inputWidth, right - left);
            textBounds.top = top;
            textBounds.bottom = top + fontHeight;
        } else if (inputWidth <= right - left) {
            textBounds.left = left;
            textBounds.right = left + inputWidth;
            textBounds.top = top;
            textBounds.bottom = top + fontHeight;
        } else {
            // Not enough room on this line: start below the previous drawables.
            textBounds.left = 0;
            // The wrapped blank starts at x 0, one lineSpace below the earlier drawables.
            textBounds.right = Math.min(inputWidth, right);
            int prevDrawablesBottom = RectUtils.unionBottom(drawables);
            textBounds.top = prevDrawablesBottom + space;
            textBounds.bottom = textBounds.top + fontHeight;
        }
    }

    public String getDisplayText() {
        // An index of 0 or less shows the text alone; index 2 with text "ab" shows "(2) ab", and
        // with empty text "(2) ".
        if (config.index <= 0) {
            return blankInfo.text;
        }
        return String.format("(%s) %s", config.index, StringUtils.isEmpty(blankInfo.text) ? "" : blankInfo.text);
    }

    @Override
    public Rect getBounds() {
        return textBounds;
    }
}
