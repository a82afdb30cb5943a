/*
 * A card with a title row and a content area that opens and closes when toggled. The constructor
 * inflates the card layout into itself and binds the child views before it reads the title
 * attribute, so the views exist when the title is set. Clicks on the title container reach toggle
 * through the binding. toggle flips the content's visibility and the expanded flag, and
 * updateState then brings the arrow image and the collapse view into line with that flag.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.DrawableIds;
import unnamed.ExpandableCardViewStyleable;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

public class ExpandableCardView extends LinearLayout {

    public static final int DEFAULT_STYLE = 0;

    @BindView(ViewIds2.title_container)
    ViewGroup titleContainer;
    @BindView(ViewIds2.title_view)
    TextView titleView;
    @BindView(ViewIds2.expandable_cardview_title_custom)
    LinearLayout titleCustomContainer;
    @BindView(ViewIds2.arrow_view)
    ImageView arrowView;
    @BindView(ViewIds2.collapse_view)
    TextView collapseView;
    @BindView(ViewIds2.content_container)
    LinearLayout contentContainer;

    /**
     * Only toggle changes it; updateState and setExpandable read it to choose the arrow image and
     * whether the collapse view shows.
     */
    public boolean expanded = false;
    public String title;

    public ExpandableCardView(Context context) {
        this(context, null);
    }

    public ExpandableCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds.expandable_cardview_view, this, true);
        // Binding must follow inflation because it finds the inflated children by id; a missing
        // child makes it throw here.
        ButterKnife.bind(this, this);

        TypedArray a = context.obtainStyledAttributes(attrs, ExpandableCardViewStyleable.ExpandableCardView);
        title = a.getString(ExpandableCardViewStyleable.ExpandableCardView_title);
        a.recycle();

        titleView.setText(title);

        // collapseView (shown only while expanded) collapses through this listener. The title
        // container toggles through the listener set in the view binding.
        collapseView.setOnClickListener(new IndexedClickListener(this, 0));
    }

    @OnClick
    public void toggle() {
        if (expanded) {
            contentContainer.setVisibility(GONE);
            expanded = false;
            updateState();
        } else {
            contentContainer.setVisibility(VISIBLE);
            expanded = true;
            updateState();
        }
    }

    public final void updateState() {
        if (expanded) {
            arrowView.setImageDrawable(getResources().getDrawable(DrawableIds.expandable_cardview_arrow_collapse));
            collapseView.setVisibility(VISIBLE);
        } else {
            arrowView.setImageDrawable(getResources().getDrawable(DrawableIds.expandable_cardview_arrow_expand));
            collapseView.setVisibility(GONE);
        }
    }

    public void setContent(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    /**
     * Disabling makes the title unclickable and hides the arrow and collapse view, but leaves
     * expanded and the content's visibility as they were.
     */
    public void setExpandable(boolean expandable) {
        if (expandable) {
            titleContainer.setClickable(true);
            arrowView.setVisibility(VISIBLE);
            collapseView.setVisibility(expanded ? VISIBLE : GONE);
        } else {
            titleContainer.setClickable(false);
            arrowView.setVisibility(GONE);
            collapseView.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleView.setText(title);
    }

    /**
     * Clears any earlier custom title view; a layoutId of zero or below leaves the area empty.
     */
    public void setTitleCustomView(int layoutId) {
        titleCustomContainer.removeAllViews();

        if (layoutId <= 0) {
            return;
        }

        // Inflated with no parent, the layout root's own layout params are dropped, so it is added
        // at MATCH_PARENT in both directions.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        titleCustomContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setExpandListener(ExpandListener l) {
    }

    public interface ExpandListener {
    }

}
