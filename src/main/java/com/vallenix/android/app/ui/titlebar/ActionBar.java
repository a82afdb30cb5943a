/*
 * Builds a title bar with a back button, a row of action views taken from a menu resource, and a
 * divider. The three-argument constructor reads styled attributes, inflates the action_bar layout
 * into the bar and binds its views through ButterKnife, and only after that fills and wires them.
 * The bound fields are null until bind returns. Back clicks reach the goBack inherited from
 * BackBar through ActionBarBackListener, and each menu view gets an ActionBarItemListener built
 * from the bar and its item.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActionBarInsetsListener;
import unnamed.ActionBarItemListener;
import unnamed.ActionMenu;
import unnamed.DimenIds;
import unnamed.DisplayUtils;
import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.ViewIds2;

public class ActionBar extends BackBar {
    public static final int defaultIndex = 0;

    @BindView(ViewIds2.title_bar_back_btn) View backBtn;
    @BindView(ViewIds2.title_bar_back_img) ImageView backImageView;
    @BindView(ViewIds2.action_bar_container) ViewGroup actionContainer;
    @BindView(ViewIds2.title_bar_divider) View barDivider;

    public int backImageResId;
    /**
     * Right margin in pixels put after every menu view except the one for the last menu item. It
     * is read from a dimension resource before anything is inflated.
     */
    public final int menuMargin;

    public interface ActionBarListener {

    }

    public boolean dividerVisible;

    public ActionBar(@NonNull Context context) {
        this(context, null);
    }

    public ActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        menuMargin = getContext().getResources().getDimensionPixelSize(DimenIds.title_menu_margin);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.ActionBar, defStyle, 0);
        backImageResId = a.getResourceId(StyleableIds.ActionBar_ActionBar_back_img, DrawableIds.title_bar_back);
        // Zero means no menu attribute was given, and then the container's inflated children are
        // left as they are.
        int menuResId = a.getResourceId(StyleableIds.ActionBar_ActionBar_menu_layout, 0);
        dividerVisible = a.getBoolean(StyleableIds.ActionBar_ActionBar_divider_visible, true);
        // Recycled before inflation, once every value needed later has been copied out.
        a.recycle();
        LayoutInflater.from(context).inflate(LayoutIds.action_bar, this);
        ButterKnife.bind(this, this);
        backImageView.setImageResource(backImageResId);

        if (menuResId != 0) {
            // Children that came from the layout are dropped, so the container holds only the
            // menu's views.
            actionContainer.removeAllViews();
            MenuInflater menuInflater = new MenuInflater(getContext());
            ActionMenu actionMenu = new ActionMenu(getContext());
            menuInflater.inflate(menuResId, actionMenu);
            CopyOnWriteArrayList<MenuItem> menuItems = actionMenu.items;
            // Each action view is forced into a square of 28dp converted to pixels, whatever its
            // own size.
            int size = DisplayUtils.dpToPx(28.0F);
            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem item = menuItems.get(i);
                View view = item.getActionView();
                // An item with its own action view uses it as is. Otherwise its icon goes into an
                // ImageView inflated without attaching. An item with neither is skipped.
                if (view == null) {
                    if (item.getIcon() == null) {
                        continue;
                    }
                    ImageView imgView = (ImageView) LayoutInflater.from(getContext()).inflate(LayoutIds.action_bar_item, actionContainer, false);
                    view = imgView;
                    imgView.setImageDrawable(item.getIcon());
                }
                // isLast counts menu positions, not views added. With three items the first two
                // get menuMargin and the third none. If the final item is skipped, the view before
                // it keeps its margin.
                boolean isLast = i == menuItems.size() - 1;
                actionContainer.addView(view, size, size);
                if (!isLast) {
                    // addView with a width and height builds the container's default layout
                    // params, so this cast needs the container to produce MarginLayoutParams.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.rightMargin = menuMargin;
                }
                // The view takes the menu item's id so it can be found by that id. A hidden item
                // becomes GONE and takes no space.
                view.setId(item.getItemId());
                view.setVisibility(item.isVisible() ? VISIBLE : GONE);
                view.setOnClickListener(new ActionBarItemListener(this, item));
            }
        }
        this.dividerVisible = dividerVisible;
        barDivider.setVisibility(dividerVisible ? VISIBLE : GONE);

        backBtn.setOnClickListener(new ActionBarBackListener(this));
        if (getFitsSystemWindows()) {
            setOnApplyWindowInsetsListener(new ActionBarInsetsListener(this));
        }
    }

    public void setListener(ActionBarListener listener) {

    }
}
