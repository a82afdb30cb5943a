/*
 * View binding for the address edit layout: it holds typed references to the views that code
 * needs. They are filled either by bind on an existing root, or by inflate, which creates the root
 * from the layout and then binds it. bind looks up each required id in a fixed order and stops at
 * the first one not found, throwing a NullPointerException that names that id's resource. The root
 * must be a ConstraintLayout, or the final cast throws.
 */
package com.vallenix.android.wuniu.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.Layouts;
import unnamed.ViewIds2;

public final class WuniuAddressEditActivityBinding implements ViewBinding {

    /**
     * The root given to bind; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView defaultArea;

    @NonNull
    public final ImageView defaultIcon;

    /**
     * 删除
     */
    @NonNull
    public final ShadowButton delete;

    @NonNull
    public final EditText editAddress;

    /**
     * 地址区域
     */
    @NonNull
    public final TextView editArea;

    @NonNull
    public final EditText editName;

    /**
     * 联系电话
     */
    @NonNull
    public final EditText editPhone;

    /**
     * 保存
     */
    @NonNull
    public final ShadowButton save;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the views as given, without checks; bind is where their presence is verified.
     */
    public WuniuAddressEditActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView defaultArea,
            @NonNull ImageView defaultIcon,
            @NonNull ShadowButton delete,
            @NonNull EditText editAddress,
            @NonNull TextView editArea,
            @NonNull EditText editName,
            @NonNull EditText editPhone,
            @NonNull ShadowButton save,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.defaultArea = defaultArea;
        this.defaultIcon = defaultIcon;
        this.delete = delete;
        this.editAddress = editAddress;
        this.editArea = editArea;
        this.editName = editName;
        this.editPhone = editPhone;
        this.save = save;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WuniuAddressEditActivityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as an early exit: id always holds the id of the latest lookup, so
        // after a break it identifies the missing view. With several views missing, only the first
        // in this order is reported.
        missingId:
        {
            id = ViewIds2.bottom_bar;
            // The bottom bar must be present for binding to succeed, but it is not kept as a
            // field.
            FrameLayout bottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = ViewIds2.default_area;
            ImageView defaultArea = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (defaultArea == null) {
                break missingId;
            }

            id = ViewIds2.default_icon;
            ImageView defaultIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (defaultIcon == null) {
                break missingId;
            }

            id = ViewIds2.delete;
            ShadowButton delete = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = ViewIds2.edit_address;
            EditText editAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editAddress == null) {
                break missingId;
            }

            id = ViewIds2.edit_area;
            TextView editArea = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editArea == null) {
                break missingId;
            }

            id = ViewIds2.edit_name;
            EditText editName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editName == null) {
                break missingId;
            }

            id = ViewIds2.edit_phone;
            EditText editPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = ViewIds2.save;
            ShadowButton save = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = ViewIds2.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view.
            return new WuniuAddressEditActivityBinding((ConstraintLayout) rootView, defaultArea,
                    defaultIcon, delete, editAddress, editArea, editName, editPhone, save, titleBar);
        }
        // Resource names take the form package:type/entry, so the message shows which layout id
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WuniuAddressEditActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params and the returned
        // view is the layout's root rather than the parent.
        View root = inflater.inflate(Layouts.wuniu_address_edit_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WuniuAddressEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's XML layout params are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }
}
