/*
 * Builds a title bar whose middle shows either the tabs of a TabLayout tied to a ViewPager, or a
 * plain title after setTitle. It also has a right-hand text and image and a divider. The
 * constructor reads styled attributes, inflates title_bar_tab, binds the views, then routes the
 * attribute values through the public setters so fields and views start in step. The back button
 * goes through SwitchClickListener to goBack. The right text and image share a TabBarClickListener
 * built from the bar.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import unnamed.ColorIds;
import unnamed.LayoutIds;
import unnamed.StringUtils;
import unnamed.StyleableIds;
import unnamed.TabBarClickListener;
import unnamed.ViewIds2;

public class TabBar extends BackBar {
    public static final int defaultIndex = 0;
    public interface TabBarListener {

    }

    @BindView(ViewIds2.title_bar_back_btn) View backBtn;
    @BindView(ViewIds2.title_bar_title) TextView titleView;
    @BindView(ViewIds2.title_bar_tab_layout) TabLayout tabLayout;
    @BindView(ViewIds2.title_bar_right_text) TextView rightTextView;
    @BindView(ViewIds2.title_bar_right_img) ImageView rightImageView;
    @BindView(ViewIds2.title_bar_divider) View dividerView;

    public TabBar(@NonNull Context context) {
        this(context, null);
    }

    /**
     * A color resource id, not a color value; setRightTextColor resolves it through
     * getResources().getColor.
     */
    public int rightTextColor;
    public String rightText;
    public int rightImageResId;
    public boolean dividerEnabled;

    public void setListener(TabBarListener listener) {

    }

    /**
     * TabLayout.setupWithViewPager builds the tabs from the pager's adapter and keeps the selected
     * tab and page in step.
     */
    public void setViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    public void setDividerVisible(boolean visible) {
        this.dividerEnabled = visible;
        dividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Any id above zero shows the image. Zero, the constructor's default when no attribute is set,
     * hides the view and leaves its old drawable in place.
     */
    public void setRightImage(int resId) {
        this.rightImageResId = resId;
        if (rightImageResId > 0) {
            rightImageView.setImageResource(rightImageResId);
            rightImageView.setVisibility(View.VISIBLE);
        } else {
            rightImageView.setVisibility(View.GONE);
        }
    }

    /**
     * When StringUtils.isEmpty reports the text empty, the view is hidden and keeps whatever text
     * it had before.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (StringUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setText(rightText);
            rightTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects a color resource id. A raw ARGB value passed here makes the resource lookup throw
     * Resources.NotFoundException.
     */
    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        rightTextView.setTextColor(getResources().getColor(rightTextColor));
    }

    /**
     * Sets both right-hand views at once, whatever content they hold, so passing true also shows
     * an image view that has no image set.
     */
    public void setRightVisible(boolean visible) {
        rightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        rightImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the tabs in favour of the title text. No method in this class makes the tab layout
     * visible again.
     */
    public void setTitle(String title) {
        tabLayout.setVisibility(View.GONE);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public TabBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults when an attribute is absent: the title_bar_right_txt color, no right text, no
        // right image (0) and the divider shown.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TabBar, defStyle, 0);
        rightTextColor = a.getResourceId(StyleableIds.TabBar_TabBar_right_text_color, ColorIds.title_bar_right_txt);
        rightText = a.getString(StyleableIds.TabBar_TabBar_right_text);
        rightImageResId = a.getResourceId(StyleableIds.TabBar_TabBar_right_img, 0);
        dividerEnabled = a.getBoolean(StyleableIds.TabBar_TabBar_divider_enable, true);
        a.recycle();

        LayoutInflater.from(context).inflate(LayoutIds.title_bar_tab, this);
        ButterKnife.bind(this, this);

        // These setters touch bound views, so they must run after ButterKnife.bind. Calling them
        // also writes each value back to its field.
        setRightTextColor(rightTextColor);
        setRightText(rightText);
        setRightImage(rightImageResId);
        setDividerVisible(dividerEnabled);

        backBtn.setOnClickListener(new SwitchClickListener(TabBar.this, 0));
        rightTextView.setOnClickListener(new TabBarClickListener(TabBar.this));
        rightImageView.setOnClickListener(new TabBarClickListener(TabBar.this));
    }

}
