/*
 * View binding for the address manager layout: the add button, the title bar, the address list and
 * an included empty-state layout. bind resolves the ids in order and throws a NullPointerException
 * naming the first missing one; the root must be a ConstraintLayout. inflate builds the root from
 * the layout without attaching it, then binds it.
 */
package com.vallenix.android.wuniu.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.wuniu.common.databinding.WuniuEmptyContentBinding;

import unnamed.Layouts;
import unnamed.ViewIds2;
import unnamed.ViewIds;

public final class WuniuAddressManagerActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 新增地址
     */
    @NonNull
    public final ShadowButton addButton;

    /**
     * A nested binding for the included empty-content layout, not a view; it is bound from the
     * view with the empty_container id.
     */
    @NonNull
    public final WuniuEmptyContentBinding emptyContainer;

    /**
     * 地址列表
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    public WuniuAddressManagerActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShadowButton addButton,
            @NonNull WuniuEmptyContentBinding emptyContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyContainer = emptyContainer;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WuniuAddressManagerActivityBinding bind(@NonNull View rootView) {
        int id;
        // id holds the latest id tried, so after a break it names the missing view.
        missingId:
        {
            // The add button's id comes from ViewIds; the other ids come from ViewIds2.
            id = ViewIds.add;
            ShadowButton addButton = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = ViewIds2.empty_container;
            // Kept as a plain View because it is handed to the nested binding rather than stored.
            View emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }
            // Any failure in this nested bind propagates out before the lookups below run.
            WuniuEmptyContentBinding binding_emptyContainer = WuniuEmptyContentBinding.bind(emptyContainer);

            id = ViewIds2.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds2.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new WuniuAddressManagerActivityBinding((ConstraintLayout) rootView, addButton,
                    binding_emptyContainer, recyclerView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WuniuAddressManagerActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root; attaching happens
        // next.
        View root = inflater.inflate(Layouts.wuniu_address_manager_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WuniuAddressManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's XML layout params are not applied.
        return inflate(inflater, null, false);
    }
}
