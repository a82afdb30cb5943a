/*
 * A progress overlay that inflates its own layout while being constructed, has its background
 * cleared, and shows a message set from either a string or a string resource.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;

import unnamed.ResLayout;
import unnamed.ViewIds2;

public class TransparentProgressView extends FbRelativeLayout
{
    public TextView messageView;

    public TransparentProgressView(Context context) { super(context); }
    public TransparentProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public TransparentProgressView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Runs from the FbRelativeLayout constructors, so setTitle works as soon as construction ends.
     */
    @Override
    public final void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs)
    {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(ResLayout.view_transparent_progress, this);
        // messageView has no initializer, so this value, set during the superclass constructor, is
        // not reset when this class's fields initialize.
        messageView = findViewById(ViewIds2.tv_dialog_msg);
        // Resource 0 removes any background.
        setBackgroundResource(0);
    }

    public void setTitle(String title)
    {
        messageView.setText(title);
    }

    public void setTitle(int id)
    {
        messageView.setText(id);
    }
}
