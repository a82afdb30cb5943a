package com.vallenix.android.module.ocr.base.ui.guides;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;

import unnamed.DecorDefaults;

/**
 * What GuidesView draws over the camera preview. Decors travel to the capture screen as an extra,
 * so they are Parcelable. By default a decor ignores the device orientation and the insets.
 */
public interface GuidesDecor extends Parcelable {
    void draw(View view, Canvas canvas, Paint paint);

    /** Returns whether the decor changed, so that the view redraws. */
    default boolean setOrientation(int orientation, boolean animate) {
        return DecorDefaults.applyOrientation(this, orientation, animate);
    }

    default void setInsets(Rect insets) {
        DecorDefaults.applyInsets(this, insets);
    }
}
