/*
 * Image view that draws a shadow through a ShadowLayoutImpl helper built from the same XML
 * attributes in every constructor. Every draw and size change passes through the helper, so the
 * shadow matches the current bounds.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ShadowDelegate;
import unnamed.ShadowLayoutImpl;

public class ShadowImageView extends AppCompatImageView implements ShadowDelegate {


    public ShadowLayoutImpl shadow;


    public ShadowImageView(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    public final void initShadow(Context context, @Nullable AttributeSet attrs) {
        // Below API 23 (Android 6.0), the image view renders in a software layer rather than with
        // hardware acceleration.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        shadow = new ShadowLayoutImpl(context, attrs, this);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The shadow is painted before the image so it sits underneath. The normal drawing then
        // runs between beginDraw and endDraw.
        shadow.drawShadow(canvas);
        shadow.beginDraw(canvas);
        super.draw(canvas);
        shadow.endDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The helper receives the new and old sizes once super has recorded them.
        shadow.setPadding(w, h, oldw, oldh);
    }
}
