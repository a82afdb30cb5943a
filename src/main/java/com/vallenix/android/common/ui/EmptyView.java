/*
 * Inflates the empty-state layout into this frame and gives its image the empty-content drawable
 * as background.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.vallenix.android.common.ui.container.FbFrameLayout;

import unnamed.ResDrawable;
import unnamed.ResLayout;
import unnamed.ViewIds2;

public class EmptyView extends FbFrameLayout {

    public ImageView imageView;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initViews(LayoutInflater inflater) {
        // attachToRoot is true, so the layout's content becomes children of this frame. The image
        // id must exist in that layout, or imageView is null and the next line throws.
        inflater.inflate(ResLayout.view_empty, this, true);
        imageView = (ImageView) findViewById(ViewIds2.image_empty);
        imageView.setBackgroundResource(ResDrawable.empty_content);
    }

}
