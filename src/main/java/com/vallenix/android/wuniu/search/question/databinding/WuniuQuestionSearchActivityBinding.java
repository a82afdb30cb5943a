/*
 * Binds the question search results layout to typed fields. bind checks twelve ids in a fixed
 * order and stops at the first one that resolves to null, throwing an exception that names it. The
 * included empty-state layout is wrapped in its own nested WuniuEmptyContentBinding rather than
 * kept as a raw view. The two inflate overloads create the root unattached, add it to the parent
 * when asked, and then delegate to bind.
 */
package com.vallenix.android.wuniu.search.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.wuniu.common.databinding.WuniuEmptyContentBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.LayoutIds2;
import unnamed.ViewIds2;

/**
 * ViewBinding for the question search layout. It keeps the favorite and search-again buttons, app bar,
 * coordinator, empty state, tab index, image and pager. bottom_bar, bottom_bar_divider and
 * title_bar are required but not kept.
 */
public final class WuniuQuestionSearchActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShadowButton addFavoriteButton;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final WuniuEmptyContentBinding emptyView;
    @NonNull
    public final TabLayout questionIndex;
    @NonNull
    public final ShadowButton searchAgainButton;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Assigns each argument without checks. emptyView is a nested binding, not a View, so its
     * children are reached through that object.
     */
    public WuniuQuestionSearchActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ShadowButton addFavoriteButton, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout emptyContainer, @NonNull WuniuEmptyContentBinding emptyView, @NonNull TabLayout questionIndex, @NonNull ShadowButton searchAgainButton, @NonNull ImageView searchImage, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.addFavoriteButton = addFavoriteButton;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.emptyContainer = emptyContainer;
        this.emptyView = emptyView;
        this.questionIndex = questionIndex;
        this.searchAgainButton = searchAgainButton;
        this.searchImage = searchImage;
        this.viewPager = viewPager;
    }

    @NonNull
    public static WuniuQuestionSearchActivityBinding bind(@NonNull View view) {
        // id is updated before every lookup so that, on failure, the exception message names the
        // view that was not found.
        int id = ViewIds2.add_favorite;
        ShadowButton shadowButton = (ShadowButton) ViewBindings.findChildViewById(view, id);
        if (shadowButton != null) {
            id = ViewIds2.app_bar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout != null) {
                // The bottom bar is required but only tested for presence; no field holds it.
                id = ViewIds2.bottom_bar;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, id)) != null) {
                    id = ViewIds2.bottom_bar_divider;
                    // The divider is fetched as a plain View with no cast, so any view type with
                    // this id satisfies the check.
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = ViewIds2.coordinator;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
                        if (coordinatorLayout != null) {
                            id = ViewIds2.empty_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = ViewIds2.empty_view;
                                // The included empty layout is fetched as a plain View because it
                                // is handed straight to the nested binding below.
                                View emptyView = ViewBindings.findChildViewById(view, id);
                                if (emptyView != null) {
                                    // The nested bind runs its own lookups inside that subtree,
                                    // and any exception it throws propagates from here before
                                    // question_index is checked.
                                    WuniuEmptyContentBinding emptyBinding = WuniuEmptyContentBinding.bind(emptyView);
                                    id = ViewIds2.question_index;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                                    if (tabLayout != null) {
                                        id = ViewIds2.search_again;
                                        ShadowButton searchAgainButton = (ShadowButton) ViewBindings.findChildViewById(view, id);
                                        if (searchAgainButton != null) {
                                            id = ViewIds2.search_image;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView != null) {
                                                id = ViewIds2.title_bar;
                                                // The title bar is required but, like the bottom bar
                                                // and divider, is not kept.
                                                if (((TitleBar) ViewBindings.findChildViewById(view, id)) != null) {
                                                    id = ViewIds2.view_pager;
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                                    if (viewPager2 != null) {
                                                        // Every lookup succeeded; the root is cast to
                                                        // ConstraintLayout, which throws ClassCastException
                                                        // if the layout root is another type.
                                                        return new WuniuQuestionSearchActivityBinding((ConstraintLayout) view, shadowButton, appBarLayout, coordinatorLayout, frameLayout, emptyBinding, tabLayout, searchAgainButton, imageView, viewPager2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks search_image, the nine lookups before it succeed, id then
        // holds search_image, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WuniuQuestionSearchActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WuniuQuestionSearchActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to build layout params; attaching is left to the explicit
        // addView so that bind always receives the layout root.
        View inflate = layoutInflater.inflate(LayoutIds2.wuniu_question_search_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // unnamed.gl0
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root that bind was given.
        return this.rootView;
    }
}
