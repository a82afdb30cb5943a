/*
 * Base for decors that form a chain: each one draws itself and then hands off to an optional inner
 * decor. draw is final and calls drawSelf first, so inner decors paint on top. Insets are
 * forwarded down the chain. The inner decor is written as a Parcelable, so the whole chain is
 * rebuilt recursively when read.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.View;

import unnamed.DecorDefaults;

public abstract class WrappedDecor implements GuidesDecor {

    /**
     * May be null, which ends the chain.
     */
    private final GuidesDecor innerDecor;

    public WrappedDecor(GuidesDecor decor) {
        this.innerDecor = decor;
    }

    @Override
    public final void draw(View view, Canvas canvas, Paint paint) {
        drawSelf(view, canvas, paint);

        if (innerDecor != null) {
            innerDecor.draw(view, canvas, paint);
        }
    }

    /**
     * Subclasses that override this must call super, or inner decors stop getting insets.
     */
    @Override
    public void setInsets(Rect insets) {
        if (innerDecor != null) {
            innerDecor.setInsets(insets);
        }
    }

    @Override
    public final boolean setOrientation(int orientation, boolean rotate) {
        return DecorDefaults.applyOrientation(this, orientation, rotate);
    }

    public abstract void drawSelf(View view, Canvas canvas, Paint paint);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the concrete class, so readParcelable recreates the right
        // subclass; subclasses write their own fields after this call.
        parcel.writeParcelable(innerDecor, i);
    }

    public WrappedDecor(Parcel in) {
        innerDecor = in.readParcelable(GuidesDecor.class.getClassLoader());
    }

    public GuidesDecor getInnerDecor() {
        return innerDecor;
    }
}
