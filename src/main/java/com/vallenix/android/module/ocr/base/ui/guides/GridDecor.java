/*
 * Draws evenly spaced grid lines across the whole view, then lets WrappedDecor draw the wrapped
 * decor over them. The Parcel form holds the inner decor, written by the superclass, followed by
 * the row and column counts.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.view.View;

import unnamed.DisplayUtils;

public class GridDecor extends WrappedDecor {

    private final int rowCount;
    private final int columnCount;

    public GridDecor(GuidesDecor decor) {
        this(4, 3, decor);
    }

    public GridDecor(int rowCount, int columnCount, GuidesDecor decor) {
        super(decor);
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public void drawSelf(View view, Canvas canvas, Paint paint) {
        // Reset clears settings left on the shared paint by other decors before a 1dp
        // semi-transparent white stroke is set.
        paint.reset();
        paint.setColor(0x66ffffff);
        paint.setStrokeWidth(DisplayUtils.dpToPx(1f));

        float x0, x1, y0, y1;
        // Draws columnCount - 1 vertical lines at i / columnCount of the width; a 300px view with
        // 3 columns gets lines at x = 100 and 200, and a count of 1 or less draws none.
        for (int i = 1; i < columnCount; i++) {
            x0 = view.getWidth() * i / (columnCount * 1.0f);
            y0 = 0;
            x1 = x0;
            y1 = view.getHeight();

            canvas.drawLine(x0, y0, x1, y1, paint);
        }

        for (int i = 1; i < rowCount; i++) {
            x0 = 0;
            y0 = view.getHeight() * i / (rowCount * 1.0f);
            x1 = view.getWidth() * 1.0f;
            y1 = y0;

            canvas.drawLine(x0, y0, x1, y1, paint);
        }
    }



    public static final Creator<GridDecor> CREATOR = new Creator<GridDecor>() {
        @Override
        public GridDecor createFromParcel(Parcel in) {
            return new GridDecor(in);
        }

        @Override
        public GridDecor[] newArray(int size) {
            return new GridDecor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The superclass writes the inner decor first, and the Parcel constructor reads in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);

        parcel.writeInt(rowCount);
        parcel.writeInt(columnCount);
    }

    public GridDecor(Parcel in) {
        super(in);
        rowCount = in.readInt();
        columnCount = in.readInt();
    }
}
