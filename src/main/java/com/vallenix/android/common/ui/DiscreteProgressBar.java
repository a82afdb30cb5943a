/*
 * Builds a horizontal row of item images from styled attributes: item count, spacing, filled and
 * empty drawables, and item size. Outside the layout editor, initLayout only stores these values
 * and sets the orientation. In edit mode it also fills the row with a five-item sample at 0.59
 * progress. The one partial item stacks a filled image clipped from the left over an empty image
 * clipped from the right.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.ResDrawable;
import unnamed.ResStyleable;

public class DiscreteProgressBar extends FbLinearLayout {

    public int maxProgress;
    public int drawableId;
    public int emptyDrawableId;
    public int spacing;
    public int itemWidth;
    public int itemHeight;

    public DiscreteProgressBar(Context context) {
        super(context);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initLayout(Context context, LayoutInflater inflater, AttributeSet attributeSet) {
        setOrientation(HORIZONTAL);

        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, ResStyleable.DiscreteProgressBar, 0, 0);
        maxProgress = typedArray.getInteger(ResStyleable.DiscreteProgressBar_discreteProgressMax, 5);
        spacing = typedArray.getDimensionPixelSize(ResStyleable.DiscreteProgressBar_discreteProgressSpacing, 0);
        drawableId = typedArray.getResourceId(ResStyleable.DiscreteProgressBar_discreteProgressDrawable, ResDrawable.star_on);
        emptyDrawableId = typedArray.getResourceId(ResStyleable.DiscreteProgressBar_discreteProgressEmptyDrawable, ResDrawable.star_off);
        // When the attribute is missing, the WRAP_CONTENT constant comes back unchanged, so items
        // size to their drawables.
        itemWidth = typedArray.getDimensionPixelSize(ResStyleable.DiscreteProgressBar_discreteProgressItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemHeight = typedArray.getDimensionPixelSize(ResStyleable.DiscreteProgressBar_discreteProgressItemHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
        typedArray.recycle();
        if (isInEditMode()) {
            float predictProgress = 0.59f;
            // The preview always shows five items, whatever the attribute says.
            setMaxProgress(5);
            if (drawableId == 0 || emptyDrawableId == 0) {
                return;
            }
            // Clears earlier children, so a repeated call does not add a second row.
            removeAllViews();
            for (int i = 0; i < maxProgress; i++) {
                ImageView itemView = new ImageView(getContext());
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                // Spacing is a left margin on every item after the first, so n items have n - 1
                // gaps.
                if (i != 0) {
                    layoutParams.setMargins(spacing, 0, 0, 0);
                }
                // With 0.59, floor is 0 and ceil is 1. Item 0 is neither full nor empty and takes
                // the partial branch; items 1 to 4 are empty.
                if (i < Math.floor(predictProgress)) {
                    itemView.setImageResource(drawableId);
                } else if (i >= Math.ceil(predictProgress)) {
                    itemView.setImageResource(emptyDrawableId);
                } else {
                    ClipDrawable clipDrawable = new ClipDrawable(getResources().getDrawable(drawableId), Gravity.LEFT, ClipDrawable.HORIZONTAL);
                    // ClipDrawable levels run from 0 to 10000. (0.59 - 0) * 10000 = 5900, so 59%
                    // of the filled image shows from the left.
                    clipDrawable.setLevel((int) ((predictProgress - Math.floor(predictProgress)) * 10000));
                    Drawable[] drawables = {
                            clipDrawable,
                            new ClipDrawable(getResources().getDrawable(emptyDrawableId), Gravity.RIGHT, ClipDrawable.HORIZONTAL)
                    };
                    // (1 - 0.59) * 10000 = 4100, so the right 41% of the empty image shows and
                    // meets the filled part.
                    drawables[1].setLevel((int) ((Math.ceil(predictProgress) - predictProgress) * 10000));
                    itemView.setImageDrawable(new LayerDrawable(drawables));
                }
                addView(itemView, layoutParams);
            }
        }
    }

    /**
     * These setters only store the value; rows already built are left as they are.
     */
    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setEmptyDrawableId(int emptyDrawableId) {
        this.emptyDrawableId = emptyDrawableId;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
