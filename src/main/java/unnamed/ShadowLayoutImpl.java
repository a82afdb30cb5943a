/*
 * Gives a view a RoundCornerDrawable background with shadow, border and per-corner rounding,
 * configured from the ShadowLayout XML attributes read once in the constructor. setPadding sizes
 * the drawable beyond the view by the shadow inset. drawShadow paints it and logs detailed context
 * on any throwable instead of letting it propagate. beginDraw and endDraw bracket content drawing
 * in a saved layer clipped to the inner rounded shape. They must be called in pairs, share
 * saveCount, and both do nothing for a ViewGroup that does not clip its children. The setters
 * change drawable fields and then post an invalidate.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.log.logback.ExternalMarker;

import okhttp3.internal.Util;

public final class ShadowLayoutImpl implements ShadowDelegate {
    public final View view;
    /**
     * Assigned in both constructor branches and never null afterwards; every other method reads or
     * mutates it directly.
     */
    public RoundCornerDrawable drawable;

    public ShadowLayoutImpl(Context context, AttributeSet atts, View target) {
        this.view = target;
        int color;
        int borderWidth;
        byte border;
        byte borderType;
        int shadowBlurRadius;
        int shadowOffsetY;
        int shadowDx;
        int shadowColor;
        byte shadowShow;
        BlurMaskFilter.Blur shadowType;
        int shadowSpreadRadius;
        int radius = 0;
        int radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom;
        int angle;
        int gradientAngle;

        TypedArray ta = context.obtainStyledAttributes(atts, R.styleable.ShadowLayout);

        // Each corner falls back to the shared radius. For example, radius 16 px with only
        // radiusRightTop set to 4 px gives corners 16, 4, 16 and 16 (left-top, right-top,
        // right-bottom, left-bottom).
        radius = ta.getDimensionPixelSize(R.styleable.ShadowLayout_radius, radius);
        radiusLeftTop = ta.getDimensionPixelSize(R.styleable.ShadowLayout_radiusLeftTop, radius);
        radiusRightTop = ta.getDimensionPixelSize(R.styleable.ShadowLayout_radiusRightTop, radius);
        radiusRightBottom = ta.getDimensionPixelSize(R.styleable.ShadowLayout_radiusRightBottom, radius);
        radiusLeftBottom = ta.getDimensionPixelSize(R.styleable.ShadowLayout_radiusLeftBottom, radius);

        color = ta.getColor(R.styleable.ShadowLayout_borderColor, Color.TRANSPARENT);
        borderWidth = ta.getDimensionPixelSize(R.styleable.ShadowLayout_borderWidth, 0);
        // The default 15 is the sum of the side flags 1, 2, 4 and 8, which beginDraw tests for
        // left, top, right and bottom.
        border = (byte) ta.getInteger(R.styleable.ShadowLayout_border, 15);
        borderType = (byte) ta.getInteger(R.styleable.ShadowLayout_borderType, 0);
        // Either gradient color alone switches to the gradient form, with the unset end
        // transparent, and bgColor is then ignored. Both forms receive the single radius, which
        // setRadii below overrides per corner.
        if (ta.hasValue(R.styleable.ShadowLayout_startColor)
                || ta.hasValue(R.styleable.ShadowLayout_endColor)) {
            int startColor = ta.getColor(R.styleable.ShadowLayout_startColor, Color.TRANSPARENT);
            int endColor = ta.getColor(R.styleable.ShadowLayout_endColor, Color.TRANSPARENT);
            angle = ta.getInteger(R.styleable.ShadowLayout_angle, 0);
            drawable = new RoundCornerDrawable(startColor, endColor, angle, color, borderWidth, radius);
        } else {
            int bgColor = ta.getColor(R.styleable.ShadowLayout_bgColor, Color.TRANSPARENT);
            drawable = new RoundCornerDrawable(bgColor, color, borderWidth, radius);
        }
        drawable.borderSides = border;
        drawable.borderType = borderType;
        drawable.setRadii(radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom);
        // As above, one border gradient color is enough; the unset one defaults to blue or red.
        if (ta.hasValue(R.styleable.ShadowLayout_borderGradientStartColor)
                || ta.hasValue(R.styleable.ShadowLayout_borderGradientEndColor)) {
            int startColor = ta.getColor(R.styleable.ShadowLayout_borderGradientStartColor, Color.BLUE);
            int endColor = ta.getColor(R.styleable.ShadowLayout_borderGradientEndColor, Color.RED);
            gradientAngle = ta.getInteger(R.styleable.ShadowLayout_borderGradientAngle, 0);
            drawable.borderGradientStart = startColor;
            drawable.borderGradientEnd = endColor;
            drawable.borderGradientAngle = gradientAngle;
        }

        shadowBlurRadius = ta.getDimensionPixelSize(R.styleable.ShadowLayout_shadowBlurRadius, 0);
        shadowSpreadRadius = ta.getDimensionPixelSize(R.styleable.ShadowLayout_shadowSpreadRadius, 0);
        shadowColor = ta.getColor(R.styleable.ShadowLayout_shadowColor, 0);
        shadowDx = ta.getDimensionPixelSize(R.styleable.ShadowLayout_shadowDx, 0);
        shadowOffsetY = ta.getDimensionPixelSize(R.styleable.ShadowLayout_shadowDy, 0);
        shadowShow = (byte) ta.getInteger(R.styleable.ShadowLayout_shadowShow, 15);
        shadowType = BlurMaskFilter.Blur.NORMAL;
        // 0 or any unlisted value keeps NORMAL; 1 gives SOLID, 2 OUTER and 3 INNER.
        switch (ta.getInt(R.styleable.ShadowLayout_shadowType, 0)) {
            case 1:
                shadowType = BlurMaskFilter.Blur.SOLID;
                break;
            case 2:
                shadowType = BlurMaskFilter.Blur.OUTER;
                break;
            case 3:
                shadowType = BlurMaskFilter.Blur.INNER;
                break;
        }

        drawable.setShadow(shadowBlurRadius, shadowSpreadRadius, shadowDx, shadowOffsetY, shadowColor, shadowShow, shadowType);
        ta.getDimensionPixelSize(R.styleable.ShadowLayout_blurRadius, 15);
        ta.getInteger(R.styleable.ShadowLayout_blurScale, 4);

        // Recycling must follow the last read from ta, because reading a recycled TypedArray
        // throws.
        ta.recycle();

        // Only a view with no background gets a transparent color background; an existing
        // background is left as it is.
        if (target.getBackground() == null) {
            target.setBackgroundColor(0);
        }

        // Registered once per instance; the listener is given this delegate.
        target.addOnAttachStateChangeListener(new ShadowLayoutAttachListener(this));
    }

    /** Keeps the shadow within this margin around the background: its blur reaches no further. */
    public final void setShadowMargin(int left, int top, int right, int bottom) {
        // Only the largest of the four margins is kept; for example, (4, 8, 4, 12) gives 12.
        // postInvalidate allows this to be called off the UI thread.
        drawable.shadowRadius = Math.max(Math.max(left, top), Math.max(right, bottom));
        view.postInvalidate();
    }

    /** 0: no shadow (a flat, chosen look); 1: a light shadow under the background. */
    public final void setShadowLevel(int level) {
        // Any nonzero level, not only 1, gives the same translucent black.
        drawable.shadowColor = level == 0 ? 0 : 0x1A000000;
        view.postInvalidate();
    }

    public final ShadowDelegate resetColor() {
        // Only the border color changes; fill and shadow keep their values. Returning this allows
        // chaining.
        drawable.borderColor = 0xFFDEE2EA;

        view.postInvalidate();

        return this;
    }

    public final ShadowDelegate setBorderWidth(int borderPx) {
        // When borderType is 1, setPadding adds borderWidth to the bounds, so a new width only
        // moves the bounds after setPadding runs again.
        drawable.borderWidth = borderPx;

        view.postInvalidate();

        return this;
    }

    /**
     * Holds the layer count returned by saveLayer in beginDraw, which endDraw restores. It is only
     * meaningful between a matching pair of calls.
     */
    public int saveCount = 0;

    public final void beginDraw(Canvas canvas) {
        // A ViewGroup that lets children draw outside itself skips the clip layer. endDraw repeats
        // this exact test, so it never restores a layer that was not saved.
        if (view instanceof ViewGroup) {
            if (!((ViewGroup) view).getClipChildren()) {
                return;
            }
        }
        // Offscreen layer over the view's own size; the clip set below lives in this save and is
        // undone by endDraw.
        saveCount = canvas.saveLayer(0, 0, view.getWidth(), view.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        RoundCornerDrawable drawable = this.drawable;

        // Shrinking the bounds by the shadow insets undoes setPadding's growth. With w 200 and
        // insetX 10, the bounds span -10 to 210 and insetBounds 0 to 200. With borderType 1 and
        // width 2, setPadding also added 2, so insetBounds span -2 to 202.
        Rect bounds = drawable.getBounds();
        int shadowInsetX = drawable.getShadowInsetX();
        int shadowInsetY = drawable.getShadowInsetY();
        drawable.insetBounds.set(
                bounds.left + shadowInsetX,
                bounds.top + shadowInsetY,
                bounds.right - shadowInsetX,
                bounds.bottom - shadowInsetY);

        Path shape = new Path();
        // If the shape exceeds its bounds, the path stays empty, and clipping to an empty path
        // hides all content drawn before endDraw.
        if (!drawable.exceedsBounds(drawable.insetBounds)) {
            // Each enabled border side pulls the clip in by borderWidth so content stays inside
            // the border. Width 2 with all four flags shrinks 0 to 200 into 2 to 198.
            if (drawable.borderWidth > 0) {
                // inset + padding based dynamic clip path.
                if (drawable.hasBorderSide((byte) 1)) {
                    drawable.insetBounds.left += drawable.borderWidth;
                }

                if (drawable.hasBorderSide((byte) 2)) {
                    drawable.insetBounds.top += drawable.borderWidth;
                }

                if (drawable.hasBorderSide((byte) 4)) {
                    drawable.insetBounds.right -= drawable.borderWidth;
                }

                if (drawable.hasBorderSide((byte) 8)) {
                    drawable.insetBounds.bottom -= drawable.borderWidth;
                }
            }

            // clip path
            drawable.paint.setStyle(Paint.Style.FILL);
            RoundCornerDrawable.buildRoundRectPath(
                    shape,
                    drawable.insetBounds,
                    drawable.insetTopLeftRadius,
                    drawable.insetTopRightRadius,
                    drawable.insetBottomRightRadius,
                    drawable.insetBottomLeftRadius);
        }
        canvas.clipPath(shape);
    }

    public final void drawShadow(Canvas canvas) {
        // Any Throwable from drawing is caught and logged, so a failing draw does not propagate to
        // the caller.
        try {
            drawable.draw(canvas);
        } catch (Throwable e) {
            ExternalMarker marker = ExternalMarker.create("ShadowLayout");

            ExternalMarker externalMarker = marker;
            View view = this.view;
            if (view != null) {
                // The activity is looked up from the view's context; when none is found, its class
                // is not recorded.
                Activity activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(view.getContext());
                if (activity != null) {
                    externalMarker.addParam("activityClass", activity.getClass().getName());
                }

                activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(view.getContext());
                LifecycleOwner lifecycleOwner = null;
                // The lifecycle owner is the fragment found for this view through the support
                // fragment manager, else the activity when it is a LifecycleOwner, else none.
                if ((activity instanceof FragmentActivity)) {
                    lifecycleOwner = LifecycleUtils.findLifecycleOwner(((FragmentActivity) activity).getSupportFragmentManager(), view);
                }
                if (lifecycleOwner == null) {
                    if ((activity instanceof LifecycleOwner)) {
                        lifecycleOwner = (LifecycleOwner) activity;
                    } else {
                        lifecycleOwner = null;
                    }
                }
                if (lifecycleOwner != null) {

                    externalMarker.addParam("lifecycleClass", lifecycleOwner.getClass().getName());
                    // Records the current state name, such as RESUMED or DESTROYED.
                    externalMarker.addParam("lifecycle", lifecycleOwner.getLifecycle().getCurrentState().name());
                }

                externalMarker.addParam("viewClass", view.getClass().getName());
                // Visibility is logged in hex: VISIBLE gives "0", INVISIBLE "4" and GONE "8".
                externalMarker.addParam("viewVisibility", Util.toHexString(view.getVisibility()));
                Context viewContext = view.getContext();
                try {
                    // getResourceEntryName throws NotFoundException for ids without a resource
                    // entry, such as NO_ID (-1) or generated ids; the raw number is logged
                    // instead.
                    String resourceEntryName = viewContext.getResources().getResourceEntryName(view.getId());
                    externalMarker.addParam("viewId", resourceEntryName);
                } catch (Resources.NotFoundException e2) {
                    externalMarker.addParam("viewId", "id {" + view.getId() + "} not found");
                }
                ViewParent parent = view.getParent();
                // A parent that is not a ViewGroup, including a null parent, is labelled "null
                // parent".
                if ((parent instanceof ViewGroup)) {

                    externalMarker.addParam("parentClass", parent.getClass().getName());
                    try {
                        String resourceEntryName2 = viewContext.getResources().getResourceEntryName(((ViewGroup) parent).getId());
                        externalMarker.addParam("parentId", resourceEntryName2);
                    } catch (Resources.NotFoundException e3) {
                        externalMarker.addParam("parentId", "id {" + ((ViewGroup) parent).getId() + "} not found");
                    }
                } else {
                    externalMarker.addParam("parentId", "null parent");
                }
            }
            // The drawable's own toString and the exception text go out at error level under this
            // marker.
            externalMarker.addParam("drawable", drawable.toString());
            AppLogger.logger.error(externalMarker, "RoundCornerDrawable draw with exception: " + e);
        }
    }

    /**
     * Sets the drawable bounds outward from the w by h view by the shadow inset on each side, plus
     * borderWidth when borderType is 1. For example, w 200, h 100, insets 10 and 6, and a border
     * of 2 with type 1 give (-12, -8, 212, 108).
     */
    public final void setPadding(int w, int h, int insetLeft, int insetRight) {
        RoundCornerDrawable drawable = this.drawable;

        int shadowInsetX = drawable.getShadowInsetX();
        int shadowInsetY = drawable.getShadowInsetY();

        if (drawable.borderType == 1) {
            shadowInsetX += drawable.borderWidth;
            shadowInsetY += drawable.borderWidth;
        }

        drawable.setBounds(
                -shadowInsetX,
                -shadowInsetY,
                w + shadowInsetX,
                h + shadowInsetY);
    }

    public final void endDraw(Canvas canvas) {
        if (view instanceof ViewGroup) {
            if (!((ViewGroup) view).getClipChildren()) {
                return;
            }
        }
        // Restoring to saveCount drops the clip and composites the layer back onto the canvas.
        canvas.restoreToCount(saveCount);
    }
}
