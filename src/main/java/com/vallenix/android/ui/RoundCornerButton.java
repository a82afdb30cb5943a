/*
 * Button whose background is a RoundCornerDrawable built once in the constructor from styled
 * attributes: a gradient or solid fill, a border, per-corner radii and an optional shadow. The
 * public fields hold the resolved values but are read only during construction, so assigning them
 * later has no effect on the drawable. Later visual changes have to be made on the background
 * field itself.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.ResStyleableRoundCornerButton;
import unnamed.RoundCornerDrawable;

/** 圆角按钮，开发者可通过attrs.xml定义的属性对圆角按钮进行设置 */
@Deprecated
public class RoundCornerButton extends AppCompatButton {

    /** 圆角背景绘制对象 */
    public final RoundCornerDrawable background;
    
    /** 圆角半径，注意：优先使用radiusLeftTop、radiusRightTop、radiusRightBottom、radiusLeftBottom */
    public int radius;
    /** 左上角圆角半径，优先使用，支持四个角不同半径 */
    public int radiusLeftTop;
    /** 右上角圆角半径，优先使用，支持四个角不同半径 */
    public int radiusRightTop;
    /** 右下角圆角半径，优先使用，支持四个角不同半径 */
    public int radiusRightBottom;
    /** 左下角圆角半径，优先使用，支持四个角不同半径 */
    public int radiusLeftBottom;
    /** 背景色，未设置时默认无色，注意：优先使用渐变色 */
    public int backgroundColor;
    /** 描边色，未设置时默认无色 */
    public int borderColor;
    /** 描边宽度，未设置时默认为0 */
    public int borderWidth;
    /** 渐变起始色，未设置时默认不使用渐变色 */
    public int startColor;
    /** 渐变终止色，未设置时默认不使用渐变色 */
    public int endColor;
    /** 渐变角度，仅在渐变时使用 */
    public int angle;
    /** 阴影模糊半径 */
    public int shadowBlurRadius;
    /** 阴影扩散半径 */
    public int shadowSpreadRadius;
    /** 水平偏移值 */
    public int shadowDx;
    /** 垂直偏移值 */
    public int shadowDy;
    /** 阴影颜色 */
    public int shadowColor;

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    /**
     * Passing android.R.attr.buttonStyle as the default style attribute keeps the theme's button
     * style applied under these attributes.
     */
    public RoundCornerButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    /**
     * The drawable is assembled in a set order: the fill is chosen first, then the corner radii,
     * then the optional shadow, and finally the result is installed as the background.
     */
    public RoundCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                ResStyleableRoundCornerButton.RoundCornerButton, defStyleAttr, 0);

        // radius is the fallback for each corner, so a corner attribute that is missing takes
        // radius. For example, radius 8px with radiusLeftTop 16px gives corners 16, 8, 8, 8.
        // radius is truncated by the cast, while the corners use getDimensionPixelSize, which
        // rounds.
        radius = (int) typedArray.getDimension(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_radius, 0);
        radiusLeftTop = typedArray.getDimensionPixelSize(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_radiusLeftTop, radius);
        radiusRightTop = typedArray.getDimensionPixelSize(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_radiusRightTop, radius);
        radiusRightBottom = typedArray.getDimensionPixelSize(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_radiusRightBottom, radius);
        radiusLeftBottom = typedArray.getDimensionPixelSize(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_radiusLeftBottom, radius);

        // Colors default to 0, which is fully transparent, so a missing color draws nothing.
        backgroundColor = typedArray.getColor(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_backgroundColor, 0);

        borderColor = typedArray.getColor(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_borderColor, 0);
        borderWidth = (int) typedArray.getDimension(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_borderWidth, 0);

        startColor = typedArray.getColor(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_startColor, 0);
        endColor = typedArray.getColor(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_endColor, 0);
        angle = typedArray.getInteger(
                ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_angle, 0);

        shadowBlurRadius = typedArray.getDimensionPixelSize(ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_shadowBlurRadius, 0);
        shadowSpreadRadius = typedArray.getDimensionPixelSize(ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_shadowSpreadRadius, 0);
        shadowDx = typedArray.getDimensionPixelSize(ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_shadowDx, 0);
        shadowDy = typedArray.getDimensionPixelSize(ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_shadowDy, 0);
        shadowColor = typedArray.getColor(ResStyleableRoundCornerButton.RoundCornerButton_RoundCornerButton_shadowColor, 0);

        typedArray.recycle();

        // A gradient is used only when both ends are non-zero. A fully transparent 0 at either end
        // counts as unset and falls back to the solid backgroundColor, and angle is then ignored.
        if (startColor != 0 && endColor != 0) {
            background = new RoundCornerDrawable(
                    startColor, endColor,
                    angle,
                    borderColor, borderWidth, radius);
        } else {
            background = new RoundCornerDrawable(
                    backgroundColor,
                    borderColor, borderWidth,
                    radius);
        }

        // Runs after construction, so the four corner values replace the single radius given to
        // the constructor.
        background.setRadii(radiusLeftTop, radiusRightTop, radiusRightBottom, radiusLeftBottom);

        // A shadow is added only for a positive blur or spread. Offsets or a shadow color on their
        // own add nothing.
        if (shadowBlurRadius > 0 || shadowSpreadRadius > 0) {
            background.setShadow(shadowBlurRadius, shadowSpreadRadius, shadowDx, shadowDy, shadowColor, (byte) (0x01 | 0x02 | 0x04 | 0x08), BlurMaskFilter.Blur.NORMAL);
        }

        // Replaces any background that the button style supplied.
        setBackground(background);
    }
}
