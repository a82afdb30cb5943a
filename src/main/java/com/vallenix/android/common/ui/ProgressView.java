/*
 * A box with a progress layout and a message, a fixed background, and a minimum size of 120 by 80
 * dp.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

import unnamed.DisplayUtils;
import unnamed.ResDrawable;
import unnamed.ResLayout;
import unnamed.StringUtils;
import unnamed.ViewIds2;

public class ProgressView extends FbRelativeLayout {

    /**
     * Converted to pixels once when the class loads.
     */
    public static final int MIN_WIDTH = DisplayUtils.dpToPx(120);
    public static final int MIN_HEIGHT = DisplayUtils.dpToPx(80);

    public TextView messageView;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // The two-argument inflate attaches to this view because the root is not null.
        inflater.inflate(ResLayout.view_progress, this);
        messageView = (TextView) findViewById(ViewIds2.tv_dialog_msg);

        setBackgroundResource(ResDrawable.shape_progress_view_bg);
        setMinimumWidth(MIN_WIDTH);
        setMinimumHeight(MIN_HEIGHT);
    }

    /**
     * Sets text from a resource but leaves visibility alone, so a message hidden by
     * setTitle(String) stays hidden.
     */
    public void setTitle(int resId) {
        messageView.setText(resId);
    }

    public void setTitle(String str) {
        // An empty title hides the message so the box shows only the progress; any other string
        // makes it visible again.
        if (StringUtils.isEmpty(str)) {
            messageView.setVisibility(GONE);
        } else {
            messageView.setVisibility(VISIBLE);
            messageView.setText(str);
        }
    }

}
