/*
 * A View that holds a single GuidesDecor and hands its onDraw to it, together with the view's own
 * paint, which every decor in the chain shares. setDecor replaces the decor and schedules a
 * redraw.
 */
package com.vallenix.android.module.ocr.base.ui.guides;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import unnamed.DisplayUtils;

public class GuidesView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public GuidesDecor decor;

    public GuidesView(Context context) {
        super(context);
    }

    public GuidesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Only in the layout editor preview, this builds a sample chain of a grid, then a ratio
        // rectangle, then centred text.
        if (isInEditMode()) {
            RectDecor decor = new RectDecor(
                    0.690f,
                    DisplayUtils.dpToPx(20f), DisplayUtils.dpToPx(30f),
                    new TextDecor("请竖屏拍照内容尽量与\n参考线对齐", 0.5f)
            );
            this.decor = new GridDecor(decor);
        }
    }

    public GuidesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With no decor set, nothing beyond the base view is drawn.
        if (decor != null) {
            decor.draw(this, canvas, paint);
        }
    }

    public void setDecor(GuidesDecor decor) {
        this.decor = decor;
        // postInvalidate schedules the redraw and may be called from a non-UI thread.
        postInvalidate();
    }
}
