/*
 * Draws a rectangle with separate corner radii, an optional border and an optional drop or inner
 * shadow, each filled with a solid color or a linear gradient. Every geometry step starts from the
 * bounds shrunk by getShadowInsetX/Y and works in the shared scratch fields insetBounds,
 * outlinePath and paint; each method sets the paint and rect values it uses and clears any mask
 * filter or transfer mode it adds. onBoundsChange, also reached through setShadow, fits the radii
 * to that space and, below API 28, bakes the shadow into a quarter-size bitmap. draw then paints
 * shadow, border and background in an order set by the blur style.
 */
package unnamed;

import static android.os.Build.VERSION.SDK_INT;
import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.max;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toRadians;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoundCornerDrawable extends Drawable {
    /**
     * ARGB fill used when no background gradient is in effect; the gradient constructor sets it to
     * 0.
     */
    public int backgroundColor;
    public int borderColor;
    /**
     * Border thickness in pixels; at 0 or less, drawBorder draws nothing and the inner radii equal
     * the outer ones.
     */
    public int borderWidth;

    /**
     * A background gradient is drawn only when both end colors are non-zero; if either is 0,
     * backgroundColor is used instead.
     */
    public int backgroundGradientStart = 0;
    public int backgroundGradientEnd = 0;
    /**
     * Degrees; the gradient constructor keeps this in 0 to 359.
     */
    public int backgroundGradientAngle = 0;

    /**
     * Both ends must be non-zero for drawBorder to use a gradient instead of borderColor.
     */
    public int borderGradientStart = 0;
    public int borderGradientEnd = 0;
    public int borderGradientAngle = 0;

    /**
     * Shared by every draw step, so each step sets style, color and shader before it draws.
     */
    public Paint paint;
    /**
     * Bit mask of bordered sides: 0x01 left, 0x02 top, 0x04 right, 0x08 bottom; 0x0F means all
     * four.
     */
    public byte borderSides = 0x0F;
    /**
     * When 1, exceedsBounds always answers false, so the border never takes over the whole shape.
     */
    public byte borderType = 0;

    /**
     * Scratch rectangle rewritten by scaleRadii and by each draw step; it is only meaningful right
     * after the method that set it.
     */
    public Rect insetBounds;
    public Path outlinePath;

    /**
     * Requested radii, clamped to 0 or more by setRadii.
     */
    public int topLeftRadius = 0;
    public int topRightRadius = 0;
    public int bottomLeftRadius = 0;
    public int bottomRightRadius = 0;
    /**
     * Requested radii shrunk by one shared factor so the corners fit the shadow-inset area; the
     * border's outer edge and the shadow shape use these.
     */
    public int scaledTopLeftRadius = 0;
    public int scaledTopRightRadius = 0;
    public int scaledBottomLeftRadius = 0;
    public int scaledBottomRightRadius = 0;

    /**
     * Radii of the area inside the border: the scaled radii minus borderWidth, floored at 0, or
     * all 0 when the border fills the shape.
     */
    public int insetTopLeftRadius = 0;
    public int insetTopRightRadius = 0;
    public int insetBottomLeftRadius = 0;
    public int insetBottomRightRadius = 0;

    /**
     * Blur radius, spread and offset in pixels; getShadowInsetX/Y reserve radius + spread +
     * |offset| on each side for them.
     */
    public int shadowRadius;
    public int shadowSpread;
    public int shadowDx;
    public int shadowDy;
    public int shadowColor;
    /**
     * Quarter-size shadow image used only below API 28; onBoundsChange creates it, and
     * renderShadowBitmap draws into it through shadowCanvas.
     */
    public Bitmap shadowBitmap;
    public Canvas shadowCanvas;
    /**
     * INNER draws the shadow after the border and background; any other style draws it first,
     * underneath them.
     */
    public Blur shadowBlurStyle = Blur.NORMAL;
    /**
     * Same side bits as borderSides; the shadow is clipped away on a side whose bit is clear.
     */
    public byte shadowSides = 0x0F;

    public final ClipMarker clipTarget = new ClipMarker();

    /** Initializes a new solid color drawable. */
    public RoundCornerDrawable(int backgroundColor, int borderColor, int borderWidth, int radius) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        insetBounds = new Rect();
        outlinePath = new Path();

        // insetBounds must exist before this call because scaleRadii writes into it; a new
        // drawable's bounds are empty, so every scaled radius starts at 0 until onBoundsChange.
        setRadii(radius, radius, radius, radius);
    }

    /** Initializes a new gradient drawable. */
    public RoundCornerDrawable(int backgroundGradientStart, int backgroundGradientEnd, int backgroundGradientAngle,
                               int borderColor, int borderWidth, int radius) {
        this.backgroundColor = 0;
        this.backgroundGradientStart = backgroundGradientStart;
        this.backgroundGradientEnd = backgroundGradientEnd;
        // Java's % keeps the sign, so a negative angle needs the +360 below: -90 % 360 is -90,
        // which becomes 270.
        this.backgroundGradientAngle = backgroundGradientAngle % 360;
        if (this.backgroundGradientAngle < 0) {
            this.backgroundGradientAngle += 360;
        }

        this.borderColor = borderColor;
        this.borderWidth = borderWidth;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        insetBounds = new Rect();
        outlinePath = new Path();

        setRadii(radius, radius, radius, radius);
    }

    /**
     * Rebuilds path as a clockwise outline of rect; the radius parameters also go clockwise from
     * the top-left corner, and a radius of 0 gives a square corner. Each arc sits in a 2r by 2r
     * box in its corner, e.g. topLeft 10 in rect (0,0,100,50) arcs from (0,10) to (10,0).
     */
    public static void buildRoundRectPath(Path path, Rect rect, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // rewind clears the previous contour so the same Path can be reused on every call.
        path.rewind();
        path.moveTo(rect.left, rect.top + topLeft);
        if (topLeft > 0) {
            path.arcTo(rect.left, rect.top, rect.left + (topLeft << 1), rect.top + (topLeft << 1), 180.f, 90.f, false);
        }
        path.lineTo(rect.right - topRight, rect.top);
        if (topRight > 0) {
            path.arcTo(rect.right - (topRight << 1), rect.top, rect.right, rect.top + (topRight << 1), -90f, 90f, false);
        }
        path.lineTo(rect.right, rect.bottom - bottomRight);
        if (bottomRight > 0) {
            path.arcTo(rect.right - (bottomRight << 1), rect.bottom - (bottomRight << 1), rect.right, rect.bottom,
                    0f, 90f, false);
        }
        path.lineTo(rect.left + bottomLeft, rect.bottom);
        if (bottomLeft > 0) {
            path.arcTo(rect.left, rect.bottom - (bottomLeft << 1), rect.left + (bottomLeft << 1), rect.bottom,
                    90f, 90f, false);
        }
        path.lineTo(rect.left, rect.top + topLeft);
        path.close();

        // Intersecting with rect trims any arc that reaches outside rect when a radius is larger
        // than half a side.
        Path validation = new Path();
        validation.addRect(rect.left, rect.top, rect.right, rect.bottom, Path.Direction.CW);
        path.op(validation, Path.Op.INTERSECT);
        path.setFillType(Path.FillType.WINDING);
    }

    /**
     * Negative radii become 0, then the scaled and inner radii are recomputed against the current
     * bounds.
     */
    public final void setRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        topLeftRadius = max(topLeft, 0);
        topRightRadius = max(topRight, 0);
        bottomRightRadius = max(bottomRight, 0);
        bottomLeftRadius = max(bottomLeft, 0);

        scaleRadii();
    }

    /**
     * Computes one factor for all four corners: the smallest of 1 and each side's length divided
     * by the sum of the two radii that touch that side, so neighbouring corners never overlap.
     */
    public final void scaleRadii() {
        Rect bounds = getBounds();
        int inX = getShadowInsetX();
        int inY = getShadowInsetY();

        insetBounds.set(
                bounds.left + inX, bounds.top + inY,
                bounds.right - inX, bounds.bottom - inY
        );

        // With no room left after the shadow inset, every corner is square.
        if (insetBounds.width() <= 0 || insetBounds.height() <= 0) {
            scaledTopLeftRadius = 0;
            scaledTopRightRadius = 0;
            scaledBottomLeftRadius = 0;
            scaledBottomRightRadius = 0;
            insetTopLeftRadius = 0;
            insetTopRightRadius = 0;
            insetBottomLeftRadius = 0;
            insetBottomRightRadius = 0;
            return;
        }

        float f = 1.0f;
        float newValue;

        // Float division, so a zero radius sum gives Infinity, which never lowers the factor.
        // Example: insetBounds 100x40 with all radii 30 gives 100/60 and then 40/60, so the factor
        // is 0.667 and each scaled radius is (int)(30*0.667) = 20.
        f = (float) insetBounds.width() / (topLeftRadius + topRightRadius);
        if (f < 1.0f) {
            newValue = f;
        } else {
            newValue = 1.0f;
        }

        f = (float) insetBounds.height() / (topRightRadius + bottomRightRadius);
        if (f < newValue) {
            newValue = f;
        }

        f = (float) insetBounds.width() / (bottomRightRadius + bottomLeftRadius);
        if (f < newValue) {
            newValue = f;
        }

        f = (float) insetBounds.height() / (topLeftRadius + bottomLeftRadius);
        if (f < newValue) {
            newValue = f;
        }

        scaledTopLeftRadius = (int) (topLeftRadius * newValue);
        scaledTopRightRadius = (int) (topRightRadius * newValue);
        scaledBottomLeftRadius = (int) (bottomLeftRadius * newValue);
        scaledBottomRightRadius = (int) (bottomRightRadius * newValue);

        // Without a border, the inner area follows the same curve as the outer edge.
        if (borderWidth <= 0) {
            insetTopLeftRadius = scaledTopLeftRadius;
            insetTopRightRadius = scaledTopRightRadius;
            insetBottomLeftRadius = scaledBottomLeftRadius;
            insetBottomRightRadius = scaledBottomRightRadius;
        } else {
            // When the border widths on opposite sides exceed the space, no inner area is left, so
            // its corners are square.
            if (exceedsBounds(insetBounds)) {
                insetTopLeftRadius = 0;
                insetTopRightRadius = 0;
                insetBottomLeftRadius = 0;
                insetBottomRightRadius = 0;
            } else {
                // The inner curve is the outer one moved in by borderWidth, e.g. 20 with a 4px
                // border gives 16; at or below the border width, the inner corner is square.
                if (scaledTopLeftRadius <= borderWidth) {
                    insetTopLeftRadius = 0;
                } else {
                    insetTopLeftRadius = scaledTopLeftRadius - borderWidth;
                }
                if (scaledTopRightRadius <= borderWidth) {
                    insetTopRightRadius = 0;
                } else {
                    insetTopRightRadius = scaledTopRightRadius - borderWidth;
                }
                if (scaledBottomLeftRadius <= borderWidth) {
                    insetBottomLeftRadius = 0;
                } else {
                    insetBottomLeftRadius = scaledBottomLeftRadius - borderWidth;
                }
                if (scaledBottomRightRadius <= borderWidth) {
                    insetBottomRightRadius = 0;
                } else {
                    insetBottomRightRadius = scaledBottomRightRadius - borderWidth;
                }
            }
        }
    }

    /**
     * Fills the outer rounded shape with the border paint. When an inner area exists, it then
     * erases that area inside an offscreen layer, so only the ring remains.
     */
    public final void drawBorder(Canvas canvas) {
        if (borderWidth <= 0) {
            return;
        }

        Rect bounds = getBounds();

        int m = getShadowInsetX();
        int n = getShadowInsetY();
        insetBounds.set(
                bounds.left + m, bounds.top + n,
                bounds.right - m, bounds.bottom - n
        );

        Path borderPath = new Path();
        buildRoundRectPath(borderPath, insetBounds, scaledTopLeftRadius, scaledTopRightRadius,
                scaledBottomRightRadius, scaledBottomLeftRadius);

        // A gradient needs both ends non-zero; otherwise borderColor gives a plain fill.
        if (borderGradientStart == 0 || borderGradientEnd == 0) {
            paint.setColor(borderColor);
            paint.setShader(null);
        } else {
            // Finds the half-length of the gradient line so that it runs from one corner of the
            // rectangle to the opposite one along the angle; the result equals (w*|cos a| + h*|sin
            // a|)/2. Example: w 100, h 50 and angle 0 give 50, so the start color sits at the
            // right edge and the end color at the left.
            float w = insetBounds.right - insetBounds.left;
            float h = insetBounds.bottom - insetBounds.top;
            double length = sqrt(w * w + h * h);
            double angle = atan(w / h) - toRadians(abs(90 - borderGradientAngle % 180));
            double gradientLength = cos(abs(angle)) * length / 2.0;

            float x1 = (float) (gradientLength * cos(toRadians(borderGradientAngle)));
            float y1 = (float) (gradientLength * sin(toRadians(borderGradientAngle)));
            // The gradient is centered on the full bounds; the shadow insets are symmetric, so
            // this is also the center of insetBounds.
            float centerX = bounds.exactCenterX();
            float centerY = bounds.exactCenterY();
            paint.setShader(new LinearGradient(centerX + x1, centerY + y1, centerX - x1, centerY - y1,
                    borderGradientStart, borderGradientEnd, Shader.TileMode.CLAMP));
            // Opaque white, so the paint alpha does not dim the shader colors.
            paint.setColor(0xFFFFFFFF);
        }
        // The border is a filled shape with a hole cut in it, not a stroke.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);

        int layer = 0;
        // If the borders fill the shape, the outer shape is drawn solid and no hole is cut.
        boolean saveSingleLayer = !exceedsBounds(insetBounds);

        if (saveSingleLayer) {
            // The layer keeps DST_OUT from erasing shadow pixels already on the canvas; only the
            // border drawn into the layer gets the hole.
            layer = canvas.saveLayer(insetBounds.left, insetBounds.top, insetBounds.right, insetBounds.bottom, null,
                    Canvas.ALL_SAVE_FLAG);
        }

        canvas.drawPath(borderPath, paint);

        if (saveSingleLayer) {
            PorterDuffXfermode dstOut = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            paint.setXfermode(dstOut);
            // Shrinks only on bordered sides, so on a side without a border the inner area reaches
            // the outer edge.
            insetBounds.set(
                    hasBorderSide((byte) 0x01) ? insetBounds.left + borderWidth : insetBounds.left,
                    hasBorderSide((byte) 0x02) ? insetBounds.top + borderWidth : insetBounds.top,
                    hasBorderSide((byte) 0x04) ? insetBounds.right - borderWidth : insetBounds.right,
                    hasBorderSide((byte) 0x08) ? insetBounds.bottom - borderWidth : insetBounds.bottom);
            buildRoundRectPath(borderPath, insetBounds, insetTopLeftRadius, insetTopRightRadius,
                    insetBottomRightRadius, insetBottomLeftRadius);
            paint.setShader(null);
            // Opaque paint makes DST_OUT clear the inner area completely.
            paint.setColor(0xFFFFFFFF);
            canvas.drawPath(borderPath, paint);
            paint.setXfermode(null);
            // Composites the ring back onto the canvas and drops the layer.
            canvas.restoreToCount(layer);
        }
    }

    /**
     * Fills the area inside the border with the background color or gradient, using the inner
     * radii.
     */
    public final void drawBackground(Canvas canvas) {
        Rect bounds = getBounds();

        int insetX = getShadowInsetX();
        int insetY = getShadowInsetY();
        insetBounds.set(
                bounds.left + insetX, bounds.top + insetY,
                bounds.right - insetX, bounds.bottom - insetY
        );

        if (exceedsBounds(insetBounds)) { // No layout space left for background.
            return;
        }

        // Shrink the background by the border width on every side that has a border.
        if (borderWidth > 0) {
            if (hasBorderSide((byte) 0x01)) {
                insetBounds.left += borderWidth;
            }
            if (hasBorderSide((byte) 0x02)) {
                insetBounds.top += borderWidth;
            }
            if (hasBorderSide((byte) 0x04)) {
                insetBounds.right -= borderWidth;
            }
            if (hasBorderSide((byte) 0x08)) {
                insetBounds.bottom -= borderWidth;
            }
        }

        paint.setStyle(Paint.Style.FILL);
        if (backgroundGradientStart == 0 || backgroundGradientEnd == 0) {
            paint.setColor(backgroundColor);
            paint.setShader(null);
        } else {
            // Uses the same corner-to-corner gradient length as drawBorder, measured on the area
            // inside the border but centered on the full bounds.
            float w = insetBounds.right - insetBounds.left;
            float h = insetBounds.bottom - insetBounds.top;
            double length = sqrt(w * w + h * h);
            double angle = atan(w / h) - toRadians(abs(90 - backgroundGradientAngle % 180));
            double gradientLength = cos(abs(angle)) * length / 2.0;

            float x1 = (float) (gradientLength * cos(toRadians(backgroundGradientAngle)));
            float y1 = (float) (gradientLength * sin(toRadians(backgroundGradientAngle)));
            float centerX = bounds.exactCenterX();
            float centerY = bounds.exactCenterY();
            paint.setShader(new LinearGradient(centerX + x1, centerY + y1, centerX - x1, centerY - y1,
                    backgroundGradientStart, backgroundGradientEnd, Shader.TileMode.CLAMP));
            paint.setColor(0xFFFFFFFF);
        }

        buildRoundRectPath(outlinePath, insetBounds, insetTopLeftRadius, insetTopRightRadius,
                insetBottomRightRadius, insetBottomLeftRadius);

        canvas.drawPath(outlinePath, paint);
    }

    @Override
    public final void setAlpha(int i) {
        // Unsupported.
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Unsupported.
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Tells whether the border widths on left plus right exceed the width, or those on top plus
     * bottom exceed the height. Example: width 6 with 4px borders on both sides gives 8 > 6, so
     * the answer is true.
     */
    public final boolean exceedsBounds(Rect rect) {
        if (borderType == 1 || borderWidth == 0) {
            return false;
        }

        int w = 0, h = 0;

        if (hasBorderSide((byte) 0x01)) {
            w += borderWidth;
        }
        if (hasBorderSide((byte) 0x04)) {
            w += borderWidth;
        }
        if (w > rect.width()) {
            return true;
        }

        if (hasBorderSide((byte) 0x02)) {
            h += borderWidth;
        }
        if (hasBorderSide((byte) 0x08)) {
            h += borderWidth;
        }
        return h > rect.height();
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (!(clipTarget instanceof ClipMarker)) {
            canvas.save();
            buildRoundRectPath(outlinePath, insetBounds, scaledTopLeftRadius, scaledTopRightRadius,
                    scaledBottomRightRadius, scaledBottomLeftRadius);
            canvas.clipPath(outlinePath);
            canvas.restore();
        }
        // With the INNER style, the shadow is painted over the border and background; otherwise it
        // goes first, so the shape covers it.
        if (shadowBlurStyle == Blur.INNER) {
            drawBorder(canvas);
            drawBackground(canvas);
            drawShadow(canvas);
        } else {
            drawShadow(canvas);
            drawBorder(canvas);
            drawBackground(canvas);
        }
    }

    /**
     * Below API 28, draws the baked bitmap; from API 28 on, it blurs the shadow shape directly
     * with a BlurMaskFilter.
     */
    public final void drawShadow(Canvas canvas) {
        if (!hasShadow()) {
            return;
        }

        if (SDK_INT < Build.VERSION_CODES.P) {
            // No bitmap exists until onBoundsChange has seen a shadow and bounds of at least 4x4
            // pixels.
            if (shadowBitmap != null) {
                Rect bounds = getBounds();
                canvas.save();
                // Clips the shadow away on sides without it: those edges move in by radius +
                // |offset|, the space the blur may occupy.
                if (!hasShadowSide((byte) 0x0F)) {
                    int inX = shadowRadius + abs(shadowDx);
                    int inY = shadowRadius + abs(shadowDy);
                    insetBounds.set(
                            bounds.left + inX, bounds.top + inY,
                            bounds.right - inX, bounds.bottom - inY);
                    int left = hasShadowSide((byte) 0x01) ? bounds.left : insetBounds.left;
                    int top = hasShadowSide((byte) 0x02) ? bounds.top : insetBounds.top;
                    int right = hasShadowSide((byte) 0x04) ? bounds.right : insetBounds.right;
                    int bottom = hasShadowSide((byte) 0x08) ? bounds.bottom : insetBounds.bottom;

                    canvas.clipRect(left, top, right, bottom);
                }
                // A null source rect means the whole quarter-size bitmap, so it is scaled up 4x to
                // fill the bounds.
                canvas.drawBitmap(shadowBitmap, null, bounds, null);
                canvas.restore();
            }
            return;
        }

        Rect bounds = getBounds();

        // The bounds are inset by blur radius plus |offset| and then shifted by the offset, so the
        // result is the shape grown by shadowSpread on each side and moved by (dx, dy). Example:
        // bounds 0,0,200,100 with radius 10, dx 4 and dy 6 give 18,22,190,90.
        int inX = shadowRadius + abs(shadowDx);
        int inY = shadowRadius + abs(shadowDy);
        insetBounds.set(
                bounds.left + inX + shadowDx, bounds.top + inY + shadowDy,
                bounds.right - inX + shadowDx, bounds.bottom - inY + shadowDy
        );

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        paint.setShader(null);

        // A radius of 0 draws a hard-edged shadow with no mask filter.
        if (shadowRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(shadowRadius, shadowBlurStyle));
        }

        boolean restoreAfterDraw = false;
        if (!hasShadowSide((byte) 0x0F)) {
            // The clip edge is the bounds on shadowed sides and the unshifted inset edge on the
            // others.
            float clipLeft = hasShadowSide((byte) 0x01) ? bounds.left : insetBounds.left - shadowDx;
            float clipTop = hasShadowSide((byte) 0x02) ? bounds.top : insetBounds.top - shadowDy;
            float clipRight = hasShadowSide((byte) 0x04) ? bounds.right : insetBounds.right - shadowDx;
            float clipBottom = hasShadowSide((byte) 0x08) ? bounds.bottom : insetBounds.bottom - shadowDy;

            // Stretching the shape to the bounds on unshadowed sides pushes its blurred edge there
            // outside the clip.
            if (!hasShadowSide((byte) 0x01)) {
                insetBounds.left = bounds.left;
            }
            if (!hasShadowSide((byte) 0x02)) {
                insetBounds.top = bounds.top;
            }
            if (!hasShadowSide((byte) 0x04)) {
                insetBounds.right = bounds.right;
            }
            if (!hasShadowSide((byte) 0x08)) {
                insetBounds.bottom = bounds.bottom;
            }

            canvas.save();
            canvas.clipRect(clipLeft, clipTop, clipRight, clipBottom);
            restoreAfterDraw = true;
        }

        buildRoundRectPath(outlinePath, insetBounds, scaledTopLeftRadius, scaledTopRightRadius,
                scaledBottomRightRadius, scaledBottomLeftRadius);
        canvas.drawPath(outlinePath, paint);

        if (restoreAfterDraw) {
            canvas.restore();
        }

        // Clears the blur so later fills with the shared paint are sharp.
        paint.setMaskFilter(null);
    }

    @Override
    @NonNull
    public final String toString() {
        // Debug summary; the side masks print in binary, e.g. 0x0F as 1111.
        return "RoundCornerDrawable: "
                + "bg=#" + Integer.toHexString(backgroundColor)
                + ", gradient=[#" + Integer.toHexString(backgroundGradientStart) + "/#"
                + Integer.toHexString(backgroundGradientEnd) + "/" + backgroundGradientAngle + "]"
                + ", border=[" + borderWidth + "/#" + Integer.toHexString(borderColor)
                + "/" + Integer.toBinaryString(borderSides) + "/" + borderType + "]"
                + ", radius=[" + topLeftRadius + "/" + topRightRadius + "/" + bottomLeftRadius + "/"
                + bottomRightRadius + "]"
                + ", shadow=[" + shadowRadius + "/" + shadowSpread + "/" + shadowDx + "/"
                + shadowDy + "/#" + Integer.toHexString(shadowColor) + "/" + shadowBlurStyle + "/"
                + Integer.toBinaryString(shadowSides) + "]"
                + ", rect=" + getBounds().toString();
    }

    /**
     * Space reserved on both the left and the right for the shadow: blur radius + spread + |dx|,
     * e.g. 10 + 2 + |-4| = 16.
     */
    public final int getShadowInsetX() {
        return shadowRadius + shadowSpread + abs(shadowDx);
    }

    public final int getShadowInsetY() {
        return shadowRadius + shadowSpread + abs(shadowDy);
    }

    /**
     * True only if every bit in flags is set, so passing 0x0F asks whether all four sides are on.
     */
    public final boolean hasBorderSide(byte flags) {
        return ((borderSides & flags) == flags);
    }

    public final boolean hasShadowSide(byte flags) {
        return ((shadowSides & flags) == flags);
    }

    /**
     * A shadow needs a non-zero color and at least one non-zero size or offset.
     */
    public final boolean hasShadow() {
        return shadowColor != 0 && (shadowRadius != 0 || shadowSpread != 0 || shadowDx != 0 || shadowDy != 0);
    }

    /**
     * Draws the shadow into the quarter-size bitmap with the same shape as drawShadow's direct
     * path; it does nothing until onBoundsChange has created shadowBitmap and shadowCanvas.
     */
    public final void renderShadowBitmap() {
        if (shadowBitmap != null) {
            Rect bounds = getBounds();

            int inX = shadowRadius + abs(shadowDx);
            int inY = shadowRadius + abs(shadowDy);
            insetBounds.set(
                    bounds.left + inX + shadowDx, bounds.top + inY + shadowDy,
                    bounds.right - inX + shadowDx, bounds.bottom - inY + shadowDy
            );

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(shadowColor);
            paint.setShader(null);

            if (shadowRadius > 0) {
                paint.setMaskFilter(new BlurMaskFilter(shadowRadius, shadowBlurStyle));
            }

            // Clears the previous shadow before redrawing.
            shadowBitmap.eraseColor(Color.TRANSPARENT);

            shadowCanvas.save();
            // Scaling comes first and the translation is applied in the scaled space, so
            // bounds.left,bounds.top lands at bitmap 0,0 and bounds coordinates shrink by 4 to
            // match the bitmap size.
            shadowCanvas.scale(0.25f, 0.25f);

            shadowCanvas.translate(-bounds.left, -bounds.top);
            // Unshadowed sides are stretched to the bounds here; drawShadow clips them off when it
            // draws the bitmap.
            if (!hasShadowSide((byte) 0x0F)) {
                if (!hasShadowSide((byte) 0x01)) {
                    insetBounds.left = bounds.left;
                }
                if (!hasShadowSide((byte) 0x02)) {
                    insetBounds.top = bounds.top;
                }
                if (!hasShadowSide((byte) 0x04)) {
                    insetBounds.right = bounds.right;
                }
                if (!hasShadowSide((byte) 0x08)) {
                    insetBounds.bottom = bounds.bottom;
                }
            }
            buildRoundRectPath(outlinePath, insetBounds, scaledTopLeftRadius, scaledTopRightRadius,
                    scaledBottomRightRadius, scaledBottomLeftRadius);
            shadowCanvas.drawPath(outlinePath, paint);

            shadowCanvas.restore();
            paint.setMaskFilter(null);
        }
    }

    /**
     * Before API 28, this re-renders at once against the current bounds. If the bounds were never set,
     * rendering waits for onBoundsChange.
     */
    public final void setShadow(int shadowRadius, int shadowSpread, int dx, int dy, int shadowColor, byte sides, Blur shadowInset) {
        this.shadowRadius = shadowRadius;
        this.shadowSpread = shadowSpread;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = shadowColor;
        this.shadowSides = sides;
        this.shadowBlurStyle = shadowInset;

        // scaleRadii must rerun because the shadow insets decide the space the radii fit into.
        onBoundsChange(getBounds());
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Radii are refit on every bounds change, before the shadow bitmap is rendered with them.
        scaleRadii();

        if (SDK_INT < Build.VERSION_CODES.P && hasShadow()) {
            // Quarter-size bitmap, e.g. 203x101 bounds give 50x25; bounds under 4 pixels on a side
            // skip the bitmap.
            int scaledWidth = bounds.width() >> 2;
            int scaledHeight = bounds.height() >> 2;
            if (scaledWidth > 0 && scaledHeight > 0) {
                if (shadowBitmap != null) {
                    // Frees the old bitmap's pixels before it is replaced.
                    shadowBitmap.recycle();
                }
                // ARGB_4444 uses 2 bytes per pixel, half of ARGB_8888.
                shadowBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
                if (shadowCanvas == null) {
                    // One Canvas is kept and pointed at each new bitmap.
                    shadowCanvas = new Canvas();
                }
                shadowCanvas.setBitmap(shadowBitmap);
                renderShadowBitmap();
            }
        }
    }
}
