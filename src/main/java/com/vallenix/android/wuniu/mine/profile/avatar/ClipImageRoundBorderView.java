/*
 * Paints a translucent shade over the whole view with a circular hole, then a white ring on the
 * hole's edge. The circle fills a square centred in the view, inset 20dp on each side, which is
 * the square ClipZoomImageView keeps covered.
 */
package com.vallenix.android.wuniu.mine.profile.avatar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Over the picture being clipped: shades all but the round avatar inside the centred square that
 * ClipZoomImageView clips, and draws its border.
 */
public class ClipImageRoundBorderView extends View {
    private final int horizontalPadding;
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ClipImageRoundBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Computed the same way as ClipZoomImageView's padding; the two must stay equal or the
        // ring drifts off the clipped square.
        horizontalPadding = (int) (20 * density);
        shade.setColor(Color.parseColor("#99000000"));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 3 a 1080px-wide view has 60px padding, so the radius is (1080 - 120) / 2 =
        // 480.
        float radius = (getWidth() - 2f * horizontalPadding) / 2;
        path.reset();
        // Even-odd filling makes the circle, lying inside the rectangle, a hole, so only the area
        // outside the avatar is shaded.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.drawPath(path, shade);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, border);
    }
}
