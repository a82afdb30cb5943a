/*
 * Draws four rounded L-shaped corner brackets around a rectangle. drawEdge builds the top-left
 * bracket in a reused Path. For any other corner it rotates that shape about its own centre and
 * moves it onto the centre that getTargetCenter computes for that corner. draw makes one drawEdge
 * call per corner. Only the stroke width, arm length and colour go into a Parcel, while the path
 * and paint are created fresh with each instance and reset on every draw.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

public class EdgeDrawer implements Parcelable {

    private final float strokeWidth;
    private final int edgeLen;
    private final int edgeColor;
    private final transient Path path = new Path();
    private final transient Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EdgeDrawer(float strokeWidth, int edgeLen, int edgeColor) {
        this.strokeWidth = strokeWidth;
        this.edgeLen = edgeLen;
        this.edgeColor = edgeColor;
    }

    private void drawEdge(Canvas canvas, RectF rect, int gravity) {
        // The bracket is pushed outward by half the stroke so the stroke lies outside the
        // rectangle; the int cast truncates, so a 5px stroke gives 2.
        final int borderRadius = (int) (strokeWidth / 2);
        paint.setColor(edgeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The path is shared across all four corner calls, so it must be cleared before each new
        // bracket is built.
        path.reset();

        // 按左上的4个点画
        path.moveTo(rect.left - borderRadius, rect.top + edgeLen);
        path.lineTo(rect.left - borderRadius, rect.top);
        // The control point sits at the outer corner, which rounds the join between the vertical
        // and horizontal arms with radius borderRadius.
        path.quadTo(
                rect.left - borderRadius, rect.top - borderRadius,
                rect.left, rect.top - borderRadius);
        path.lineTo(rect.left + edgeLen, rect.top - borderRadius);

        float rotateDegree = getRotateDegree(gravity);
        // Top-left, and any gravity without a matching corner pair, gets 0 and is drawn in place
        // without a matrix.
        if (rotateDegree == 0) {
            canvas.drawPath(path, paint);
        } else {
            // Rotate the top-left corner shape and move it onto the requested corner
            Point srcPoint =
                    EdgeDrawer.getTargetCenter(rect, Gravity.LEFT | Gravity.TOP, borderRadius, edgeLen);
            Point targetPoint =
                    EdgeDrawer.getTargetCenter(rect, gravity, borderRadius, edgeLen);
            int targetX = targetPoint.x;
            int targetY = targetPoint.y;
            int x = srcPoint.x;
            int y = srcPoint.y;
            Matrix matrix = new Matrix();
            // Rotation pivots on the source centre and has to come before the translation, which
            // then moves that centre onto the target corner's centre.
            matrix.postRotate(rotateDegree, x, y);
            matrix.postTranslate(targetX - x, targetY - y);
            path.transform(matrix);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Returns the centre of an edgeLen square at the chosen corner, shifted outward by
     * borderRadius; edgeLen / 2 is integer division. With left 100, top 200, right 400, radius 2
     * and edgeLen 60, top-left gives (128, 228) and a right corner gives x = 400 + 2 - 30 = 372.
     */
    public static Point getTargetCenter(RectF rect, int gravity, int borderRadius, int edgeLen) {
        int x = (int) (rect.left - borderRadius + edgeLen / 2);
        int y = (int) (rect.top - borderRadius + edgeLen / 2);

        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            x = (int) (rect.right + borderRadius - edgeLen / 2);
        }
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            y = (int) (rect.bottom + borderRadius - edgeLen / 2);
        }

        return new Point(x, y);
    }

    /**
     * Gives the clockwise turn that carries the top-left bracket onto each corner; the pairs are
     * tested in order, so the first match wins.
     */
    public static float getRotateDegree(int gravity) {
        if ((gravity & (Gravity.TOP | Gravity.RIGHT)) == (Gravity.TOP | Gravity.RIGHT)) {
            return 90;
        }
        if ((gravity & (Gravity.BOTTOM | Gravity.RIGHT)) == (Gravity.BOTTOM | Gravity.RIGHT)) {
            return 180;
        }
        if ((gravity & (Gravity.BOTTOM | Gravity.LEFT)) == (Gravity.BOTTOM | Gravity.LEFT)) {
            return 270;
        }
        return 0;
    }

    public void draw(Canvas canvas, RectF rect) {
        drawEdge(canvas, rect, Gravity.BOTTOM | Gravity.LEFT);
        drawEdge(canvas, rect, Gravity.TOP | Gravity.LEFT);
        drawEdge(canvas, rect, Gravity.BOTTOM | Gravity.RIGHT);
        drawEdge(canvas, rect, Gravity.TOP | Gravity.RIGHT);
    }

    public static final Creator<EdgeDrawer> CREATOR = new Creator<EdgeDrawer>() {
        @Override
        public EdgeDrawer createFromParcel(Parcel in) {
            return new EdgeDrawer(in);
        }

        @Override
        public EdgeDrawer[] newArray(int size) {
            return new EdgeDrawer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the same order that the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(strokeWidth);
        parcel.writeInt(edgeLen);
        parcel.writeInt(edgeColor);
    }

    public EdgeDrawer(Parcel in) {
        strokeWidth = in.readFloat();
        edgeLen = in.readInt();
        edgeColor = in.readInt();
    }
}
