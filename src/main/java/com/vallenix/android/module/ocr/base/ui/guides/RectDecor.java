/*
 * Dims everything outside a centred focus rectangle of fixed width-to-height ratio, then draws
 * corner brackets on it, before WrappedDecor draws the inner decor. The rectangle is recomputed on
 * each draw from the view size, any stored insets and the minimum margins. getFocusRect exposes
 * the most recent result. setInsets keeps the insets here and also forwards them to the inner
 * decor.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.view.View;

import unnamed.DisplayUtils;

public class RectDecor extends WrappedDecor {

    /**
     * Target width divided by height of the focus rectangle.
     */
    private final float ratio;
    private final int minHorizontalMargin;
    private final int minVerticalMargin;
    private final int maskColor;
    private final EdgeDrawer edgeDrawer;

    /**
     * Reused on every draw and returned as-is by getFocusRect, so holders of that reference see it
     * change on later draws.
     */
    private final transient RectF rect = new RectF();

    public RectDecor(float ratio, int minHorizontalMargin,
                     int minVerticalMargin, GuidesDecor childDecor) {
        // Defaults are a translucent black mask and blue brackets with a 5dp stroke and 20dp arms.
        this(
                ratio, minHorizontalMargin, minVerticalMargin,
                0x99000000,
                new EdgeDrawer(DisplayUtils.dpToPx(5f), DisplayUtils.dpToPx(20f), 0xff3c7cfc),
                childDecor
        );
    }

    public RectDecor(float ratio, int minHorizontalMargin, int minVerticalMargin,
                     int maskColor,
                     EdgeDrawer edgeDrawer, GuidesDecor childDecor) {
        super(childDecor);

        this.ratio = ratio;
        this.minHorizontalMargin = minHorizontalMargin;
        this.minVerticalMargin = minVerticalMargin;
        this.maskColor = maskColor;
        this.edgeDrawer = edgeDrawer;
    }

    /**
     * Set by setInsets; while null the whole view is the starting area.
     */
    private transient Rect insets;

    @Override
    public void drawSelf(View view, Canvas canvas, Paint paint) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        if (insets != null) {
            rect.set(insets.left, insets.top,
                    view.getWidth() - insets.right,
                    view.getHeight() - insets.bottom);
        }
        rect.set(
                rect.left + minHorizontalMargin,
                rect.top + minVerticalMargin,
                rect.right - minHorizontalMargin,
                rect.bottom - minVerticalMargin
        );

        // If the margins leave no room, nothing is drawn here and the rect stays empty, so
        // getFocusRect returns null.
        if (rect.width() <= 0 || rect.height() <= 0) return;

        // An area wider than the ratio is narrowed to height * ratio; otherwise it is shortened to
        // width / ratio, with either cut centred. For 600x1000 at 0.69 the else branch gives
        // height 869 and moves top down by 65.5.
        if (rect.width() / rect.height() > ratio) {
            int focusWithPx = (int) (rect.height() * ratio);
            rect.left = rect.left + (rect.width() - focusWithPx) / 2f;
            rect.right = rect.left + focusWithPx;
        } else {
            int focusHeightPx = (int) (rect.width() / ratio);
            rect.top = rect.top + (rect.height() - focusHeightPx) / 2f;
            rect.bottom = rect.top + focusHeightPx;
        }

        paint.setColor(maskColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Four bands, above, below, left and right of the rect, cover the rest of the view without
        // overlapping.
        canvas.drawRect(0, 0, view.getWidth(), rect.top, paint);
        canvas.drawRect(0, rect.bottom, view.getWidth(), view.getBottom(), paint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint);
        canvas.drawRect(rect.right, rect.top, view.getWidth(), rect.bottom, paint);

        edgeDrawer.draw(canvas, rect);
    }

    /**
     * Returns the live rect, or null when it is empty, as before the first draw.
     */
    public RectF getFocusRect() {
        return rect.isEmpty() ? null : rect;
    }

    @Override
    public void setInsets(Rect rect) {
        super.setInsets(rect);

        insets = rect;
    }

    public static final Creator<RectDecor> CREATOR = new Creator<RectDecor>() {
        @Override
        public RectDecor createFromParcel(Parcel in) {
            return new RectDecor(in);
        }

        @Override
        public RectDecor[] newArray(int size) {
            return new RectDecor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);

        parcel.writeFloat(ratio);
        parcel.writeInt(minHorizontalMargin);
        parcel.writeInt(minVerticalMargin);
        parcel.writeInt(maskColor);
        parcel.writeParcelable(edgeDrawer, i);

    }

    public RectDecor(Parcel in) {
        super(in);

        ratio = in.readFloat();
        minHorizontalMargin = in.readInt();
        minVerticalMargin = in.readInt();
        maskColor = in.readInt();
        edgeDrawer = in.readParcelable(EdgeDrawer.class.getClassLoader());
    }
}
