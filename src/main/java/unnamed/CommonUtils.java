package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.Utils;

import java.util.Calendar;

import kotlinx.coroutines.internal.Symbol;

public final class CommonUtils {
    public static final Symbol CLOSED = new Symbol("CLOSED");

    public static String getCopyright() {
        StringBuilder sb = new StringBuilder();
        sb.append("\u00a9");
        sb.append(' ');
        // start year
        int startYear = Utils.getApp().getResources().getInteger(R.integer.app_copyright_start_year);

        // end year
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        // A start year equal to or later than the current year prints as a single year; otherwise
        // the line shows a start-end range.
        if (startYear >= endYear) {
            sb.append(startYear);
        } else {
            sb.append(startYear);
            sb.append('-');
            sb.append(endYear);
        }
        sb.append(' ');
        // app name.
        sb.append(Utils.getApp().getResources().getString(R.string.app_name_pinyin));
        sb.append(". All rights reserved.");
        return sb.toString();
    }

    /**
     * Rotates about the original centre, then shifts by half the size difference into the
     * swapped-dimension frame. For example, a 400x300 bitmap turned 90 degrees pivots at
     * (200,150), then shifts by (300-400)/2 = -50 and (400-300)/2 = 50.
     */
    public static final void rotateHighlightRect(RotatableBitmap rotateBitmap, RectF highlightRect, int orientation) {
        // restore original image size
        int viewOriWidth = rotateBitmap.getWidth();
        int viewOriHeight = rotateBitmap.getHeight();

        float cx = viewOriWidth / 2f,
                cy = viewOriHeight / 2f;
        Matrix rotate = new Matrix();

        rotate.postRotate(orientation, cx, cy);

        int viewRotatedWidth = viewOriHeight;
        int viewRotatedHeight = viewOriWidth;

        // 因为映射后的矩形的坐标系默认(0, 0), 但是是基于已经旋转的图片的中心来旋转的，
        // 所以要映射后的矩形变化为原图的坐标系，需要平移到对应位置。
        float deltaRotationScaleTx = (viewRotatedWidth - viewOriWidth) / 2f;
        float deltaRotationScaleTy = (viewRotatedHeight - viewOriHeight) / 2f;
        rotate.postTranslate(deltaRotationScaleTx, deltaRotationScaleTy);
        // calculate correct corner points of crop area
        rotate.mapRect(highlightRect);
        // The bitmap's stored rotation accumulates modulo 360, so 270 plus 180 becomes 90.
        rotateBitmap.rotation = (rotateBitmap.rotation + orientation) % 360;
    }

    /**
     * Buckets degrees into four 90-degree ranges centred on 0, 90, 180 and 270. For example, 350
     * and any negative value give 0, 100 gives 3, 200 gives 2 and 300 gives 1.
     */
    public static final int degreesToOrientation(int degree) {
        if (degree >= 315 || degree < 45) {
            return 0;
        } else if (degree >= 45 && degree < 135) {
            return 3;
        } else if (degree >= 135 && degree < 225) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Code 1 gives 90, 2 gives 180 and 3 gives 270; code 0 and any unknown code give 0.
     */
    public static final float orientationToDegrees(int orientation) {
        if (orientation != 0) {
            if (orientation != 1) {
                if (orientation != 2) {
                    if (orientation != 3) {
                        return 0;
                    } else {
                        return 270.0F;
                    }
                } else {
                    return 180.0F;
                }
            } else {
                return 90.0F;
            }
        } else {
            return 0;
        }
    }
}
