/*
 * Draws an underline for a text region given as a Rect, picking its look from
 * StatusResult.message: a regular wave, a random wave, one of two rounded drawables, or a flat
 * bar. A non-zero StatusResult.code becomes the paint color first. Both wave branches stroke a
 * Path at lineWidth and then restore the paint's stroke width and style, so the caller's paint
 * returns as it was except for the color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.vallenix.android.ubb.UbbView;

public final class UnderlineDrawer {
    /**
     * Both sizes are converted to pixels once, when the class loads.
     */
    public static final int lineWidth = DisplayUtils.dpToPx(1f);
    public static final int waveHeight = DisplayUtils.dpToPx(4f);

    public static void drawUnderline(UbbView ubbView, Canvas canvas, Paint paint, Rect rect, StatusResult statusResult) {
        if (statusResult == null) return;

        int color = statusResult.code;
        // Zero keeps the paint's current color, so it cannot request a fully transparent color.
        if (color != 0) {
            paint.setColor(color);
        }
        String message = statusResult.message;
        if (TextUtils.equals(message, "wave")) {
            int left = rect.left;
            int bottom = rect.bottom;
            int top = bottom - waveHeight;

            int right = rect.right;
            int center = (top + bottom) / 2;
            // With waveHeight 8 the wave spans top = bottom - 8 to bottom, centered at bottom - 4,
            // and each arch is 8 px wide.
            int halfArchWidth = (bottom - top) / 2;
            Path path = new Path();
            float cy = center;

            path.moveTo(left, cy);

            float strokeWidth = paint.getStrokeWidth();
            Paint.Style style = paint.getStyle();

            paint.setStrokeWidth(lineWidth);
            paint.setStyle(Paint.Style.STROKE);

            // Each pass adds one arch curving toward top and one toward bottom. The bound check
            // comes after quadTo, so the last arch can pass right by up to halfArchWidth: with
            // left 0, right 20 and half 4, the path ends at x 24.
            while (true) {
                int endX = left + halfArchWidth;
                if (endX > right) break;

                int controlX = endX + halfArchWidth;
                float cxFloat = controlX;
                path.quadTo(endX, top, cxFloat, cy);
                if (controlX > right) break;

                path.moveTo(controlX, cy);
                int nextStart = controlX + halfArchWidth;
                if (nextStart > right) break;

                left = nextStart + halfArchWidth;
                float cxFloat2 = left;
                path.quadTo(nextStart, bottom, cxFloat2, cy);
                if (left > right) break;

                path.moveTo(cxFloat2, cy);
            }

            canvas.drawPath(path, paint);

            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(style);
            return;
        } else if (TextUtils.equals(message, "random_wave")) {
            int left = rect.left;
            int bottom = rect.bottom;
            int right = rect.right;
            // Works out to bottom + waveHeight / 2 + 2dp, so this wave sits below the rect rather
            // than inside it.
            int baseline = (bottom + bottom + waveHeight) / 2 + DisplayUtils.dpToPx(2f);
            int step = DisplayUtils.dpToPx(5f);

            float amplitude = waveHeight / 2f;

            float baseY = baseline;
            Path path = new Path();
            path.moveTo(left, baseY);

            float strokeWidth = paint.getStrokeWidth();
            Paint.Style style = paint.getStyle();

            paint.setStrokeWidth(lineWidth);
            paint.setStyle(Paint.Style.STROKE);
            // Each pass adds a bump above the baseline and one below it, each of random depth
            // under amplitude. Every x is clamped to right with Math.min, so unlike the regular
            // wave this one never overshoots. Math.random gives a new shape on every draw.
            while (left < right) {
                float amp1 = (float) Math.random() * amplitude;
                int control1 = left + step;
                float endX1 = Math.min(control1, right);

                int control2 = control1 + step;
                float endY1 = baseY - amp1;
                path.quadTo(endX1, endY1, Math.min(control2, right), baseY);
                if (control1 >= right) break;
                path.moveTo(Math.min(control2, right), baseY);
                if (control2 >= right) break;

                float amp2 = (float) Math.random() * amplitude;
                int control3 = control2 + step;
                float endX2 = Math.min(control3, right);

                left = control3 + step;
                float endY2 = baseY + amp2;
                path.quadTo(endX2, endY2, Math.min(left, right), baseY);

                if (control3 >= right) break;
                path.moveTo(Math.min(left, right), baseY);
            }

            canvas.drawPath(path, paint);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(style);
            return;
        } else if (TextUtils.equals(message, "smart_round")) {
            Context context = ubbView.getContext();
            int left = rect.left;
            int bottom = rect.bottom;
            int xRight = rect.right;

            // Fills the bottom 6dp inside the rect.
            Rect rect2 = new Rect(left, bottom - DisplayUtils.dpToPx(6f), xRight, bottom);
            Drawable drawable = context.getResources().getDrawable(UbbMarkDrawables.shape_under_line_round_smart);
            drawable.setBounds(rect2);
            drawable.draw(canvas);
            return;
        } else if (TextUtils.equals(message, "manual_round")) {
            Context context = ubbView.getContext();
            int left = rect.left;
            int bottom = rect.bottom;
            int right = rect.right;

            // A 2dp strip hanging just below the rect's bottom edge.
            Rect rect2 = new Rect(left, bottom, right, DisplayUtils.dpToPx(2f) + bottom);
            Drawable drawable = context.getResources().getDrawable(UbbMarkDrawables.shape_under_line_round_manual);
            drawable.setBounds(rect2);
            drawable.draw(canvas);
            return;
        }

        int left = rect.left;
        int straightBottom = rect.bottom;
        // Fallback for any other message, null included: a bar lineWidth tall ending at the rect
        // bottom, drawn in the paint's current style.
        canvas.drawRect(left, straightBottom - lineWidth, rect.right, straightBottom, paint);
    }
}
