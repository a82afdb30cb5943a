/*
 * Text view that draws a shadow around itself through a ShadowLayoutImpl helper built from the
 * same XML attributes in every constructor. The helper paints the shadow, brackets the normal
 * drawing and tracks size changes. The color of its rounded drawable can be replaced at runtime.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.RoundCornerDrawable;
import unnamed.ShadowDelegate;
import unnamed.ShadowLayoutImpl;

public class ShadowButton extends AppCompatTextView implements ShadowDelegate {


    public ShadowLayoutImpl shadow;


    public ShadowButton(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    public final void initShadow(Context context, @Nullable AttributeSet attrs) {
        // Below API 23 (Android 6.0), the view is drawn in a software layer instead of with
        // hardware acceleration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        shadow = new ShadowLayoutImpl(context, attrs, this);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The shadow is painted first so it lies under the text. The view's own drawing then runs
        // between beginDraw and endDraw.
        shadow.drawShadow(canvas);
        shadow.beginDraw(canvas);
        super.draw(canvas);
        shadow.endDraw(canvas);
    }


    public final ShadowDelegate setShadowColor(int backgroundColor) {
        RoundCornerDrawable drawable = shadow.drawable;
        // Sets the rounded drawable's background color and zeroes both gradient ends.
        // postInvalidate then redraws the view, and returning this allows call chaining.
        drawable.backgroundColor = backgroundColor;
        drawable.backgroundGradientStart = 0;
        drawable.backgroundGradientEnd = 0;
        shadow.view.postInvalidate();
        return this;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shadow.setPadding(w, h, oldw, oldh);
    }
}
