/*
 * Builds the default title bar: a back button with an image or left text, a title, right text and
 * image, a divider and a background. All of them are read from styled attributes in the
 * three-argument constructor and applied after title_bar_default is inflated and bound. Back
 * clicks go through TitleBarClickListener, which asks listener.interceptBack before calling
 * goBack. Title and right-hand clicks go to other listeners built from the bar. When the bar fits
 * system windows, an insets listener pushes it down by the top window inset through its top margin
 * instead of padding.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.ClickDispatcher;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StringUtils;
import unnamed.StyleableIds;
import unnamed.ViewIds2;

public class TitleBar extends BackBar {
    @BindView(ViewIds2.title_bar_root) ViewGroup rootView;
    @BindView(ViewIds2.title_bar_back_btn) View backBtn;
    @BindView(ViewIds2.title_bar_back_img) ImageView backImageView;
    @BindView(ViewIds2.title_bar_title) TextView titleView;
    @BindView(ViewIds2.title_bar_sub_title) TextView subTitleView;
    @BindView(ViewIds2.title_bar_right_text) TextView rightTextView;
    @BindView(ViewIds2.title_bar_left_text) TextView leftTextView;
    @BindView(ViewIds2.title_bar_right_img) ImageView rightImgageView;
    @BindView(ViewIds2.title_bar_divider) View dividerView;

    /**
     * On a back click, TitleBarClickListener calls interceptBack. Returning true keeps the page,
     * and returning false, or setting no listener, runs goBack.
     */
    public interface TitleBarListener {

        boolean interceptBack();

        void onRightClick();

        void onBackClick();

    }

    /**
     * Listener that never intercepts back and does nothing on clicks; pages override the clicks
     * they handle.
     */
    public static class NoOpTitleBarListener implements TitleBarListener {

        @Override
        public boolean interceptBack() {
            return false;
        }

        @Override
        public void onRightClick() {

        }

        @Override
        public void onBackClick() {

        }
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    /**
     * May be null; back clicks then simply navigate back.
     */
    public TitleBarListener listener;

    public boolean backable = true;
    public int backImageResId;
    public CharSequence title;
    /**
     * The color fields hold color resource ids, resolved with getResources().getColor when
     * applied.
     */
    public int titleColor;
    public int leftTextColor;
    public int rightTextColor;
    public int rightTextSize;
    public String rightText;
    public String leftText;
    public int rightImageResId;
    public boolean dividerEnabled;
    /**
     * Passed to setBackgroundResource, so it must be a resource id; a color or drawable resource
     * both work.
     */
    public int backgroundColor;

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TitleBar, defStyle, 0);
        // Defaults when attributes are absent: back shown, the black back drawable, the standard
        // title, left and right colors, no right image, the divider on, and the default background
        // color.
        backable = a.getBoolean(StyleableIds.TitleBar_TitleBar_backable, true);
        backImageResId = a.getResourceId(StyleableIds.TitleBar_TitleBar_back_img, DrawableIds.title_bar_back_black);
        title = a.getString(StyleableIds.TitleBar_TitleBar_title);
        titleColor = a.getResourceId(StyleableIds.TitleBar_TitleBar_title_color, ColorIds.title_bar_title_txt);
        leftTextColor = a.getResourceId(StyleableIds.TitleBar_TitleBar_left_text_color, ColorIds.title_bar_left_txt);
        rightTextColor = a.getResourceId(StyleableIds.TitleBar_TitleBar_right_text_color, ColorIds.title_bar_right_txt);
        // Read as a dimension in pixels and applied with setTextSize in px. With no attribute
        // set, the text is 16sp.
        rightTextSize = a.getDimensionPixelSize(StyleableIds.TitleBar_TitleBar_right_text_size,
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics())));
        rightText = a.getString(StyleableIds.TitleBar_TitleBar_right_text);
        leftText = a.getString(StyleableIds.TitleBar_TitleBar_left_text);
        rightImageResId = a.getResourceId(StyleableIds.TitleBar_TitleBar_right_img, 0);
        dividerEnabled = a.getBoolean(StyleableIds.TitleBar_TitleBar_divider_enable, true);
        backgroundColor = a.getResourceId(StyleableIds.TitleBar_TitleBar_background_color, ColorIds.title_bar_bg_default);
        a.recycle();

        LayoutInflater.from(context).inflate(LayoutIds.title_bar_default, this);
        ButterKnife.bind(this, this);

        // Later steps override this. backImageView's final visibility is set by the left-text
        // check below, so with no left text the back image is shown even when backable is false.
        if (backable) {
            backBtn.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
            backImageView.setVisibility(View.GONE);
        }
        // An id above zero installs the image and hides the left text. The left-text check below
        // can still reverse both.
        if (backImageResId > 0) {
            backImageView.setImageResource(backImageResId);
            backImageView.setVisibility(View.VISIBLE);
            leftTextView.setVisibility(View.GONE);
        } else {
            backImageView.setVisibility(View.GONE);
        }
        // A null title leaves the TextView empty.
        setTitle(title);
        titleView.setTextColor(getResources().getColor(titleColor));
        leftTextView.setTextColor(getResources().getColor(leftTextColor));
        rightTextView.setTextColor(getResources().getColor(rightTextColor));
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        if (StringUtils.isEmpty(rightText)) {
            rightTextView.setVisibility(View.GONE);
        } else {
            rightTextView.setText(rightText);
            rightTextView.setVisibility(View.VISIBLE);
        }
        // Left text and back image are exclusive: empty text shows the image, and non-empty text
        // replaces it.
        if (StringUtils.isEmpty(leftText)) {
            leftTextView.setVisibility(View.GONE);
            backImageView.setVisibility(View.VISIBLE);
        } else {
            leftTextView.setText(leftText);
            leftTextView.setVisibility(View.VISIBLE);
            backImageView.setVisibility(View.GONE);
        }
        setRightImage(rightImageResId);
        setBackgroundResource(backgroundColor);
        dividerView.setVisibility(dividerEnabled ? View.VISIBLE : View.GONE);

        backBtn.setOnClickListener(new TitleBarClickListener(TitleBar.this, 0));
        titleView.setOnClickListener(new ClickDispatcher(TitleBar.this, 0));
        // Both right-hand views report to listener.onRightClick.
        rightTextView.setOnClickListener(new unnamed.TitleBarClickListener(TitleBar.this));
        rightImgageView.setOnClickListener(new unnamed.TitleBarClickListener(TitleBar.this));

        if (getFitsSystemWindows()) {
            androidx.core.view.OnApplyWindowInsetsListener insetsListener = new androidx.core.view.OnApplyWindowInsetsListener() {

                // -1 marks the margin as not yet captured. The first pass that sees
                // MarginLayoutParams records the margin from the layout, so later passes add the
                // inset to that base and never to their own result.
                public int originalTopMargin = -1;

                @Override
                public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
                    TitleBar titleBar = TitleBar.this;
                    ViewGroup.LayoutParams params = titleBar.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        if (originalTopMargin < 0) {
                            originalTopMargin = ((ViewGroup.MarginLayoutParams) params).topMargin;
                        }
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                        // For example, with a top margin of 8px and a 72px top inset the margin
                        // becomes 80px, and a second dispatch with the same inset keeps it at
                        // 80px.
                        marginLayoutParams.topMargin = originalTopMargin + originalInsets.getSystemWindowInsetTop();
                        titleBar.setLayoutParams(params);
                    }
                    // The insets are returned unconsumed, so the bar's children still receive
                    // them.
                    return originalInsets;
                }
            };
            // A listener set this way runs instead of the view's own onApplyWindowInsets, so
            // fitsSystemWindows does not add padding here; the margin does the shifting.
            ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener);
        }
    }

    public final TextView getTitleView() {
        return titleView;
    }

    /**
     * Overrides View.getRootView, which normally returns the top of the window's hierarchy, to
     * return the bar's inflated root group instead.
     */
    @Override
    public final View getRootView() {
        return rootView;
    }

    /**
     * Stores and shows the title without changing the title view's visibility or color.
     */
    public final void setTitle(CharSequence title) {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * Same rule as the constructor: an id above zero shows the image, and zero hides the view and
     * keeps the old drawable.
     */
    public final void setRightImage(int resId) {
        this.rightImageResId = resId;
        if (rightImageResId > 0) {
            rightImgageView.setImageResource(rightImageResId);
            rightImgageView.setVisibility(View.VISIBLE);
        } else {
            rightImgageView.setVisibility(View.GONE);
        }
    }

    /** Shows or hides the right-hand text. */
    public final void setRightVisible(boolean visible) {
        // The right image keeps the visibility set by setRightImage.
        rightTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
