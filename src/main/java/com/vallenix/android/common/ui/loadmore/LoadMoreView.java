/*
 * A footer layout whose progress bar and message view are assigned from outside after inflation,
 * as ListViewWithLoadMore does. Both fields must be set before setLoading is called.
 */
package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;

import unnamed.StringResIds;

public class LoadMoreView extends FbLinearLayout {
    public static final int DEFAULT_STATE = 0;

    public ProgressBar progressBar;
    public TextView messageView;

    public LoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreView(Context context) {
        super(context);
    }

    /**
     * true shows the spinner together with the loading text; false hides the spinner and shows the
     * "load more" text instead.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(VISIBLE);
            messageView.setText(StringResIds.loading);
        } else {
            // GONE frees the spinner's space, so the message is left on its own.
            progressBar.setVisibility(GONE);
            messageView.setText(StringResIds.load_more);
        }
    }
}
