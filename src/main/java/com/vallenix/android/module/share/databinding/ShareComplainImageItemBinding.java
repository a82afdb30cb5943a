/*
 * Binds one image cell layout. inflate builds the cell from Layouts.share_complain_image_item and
 * passes the root to bind, which finds seven children in order and throws naming the first one
 * that is missing. Five children become fields, while the add text and the image mask are only
 * required to exist. The ids come from two holders: ViewIds for add and image, and ViewIds2 for
 * the rest.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.Layouts;
import unnamed.ViewIds2;
import unnamed.ViewIds;

/**
 * ViewBinding for one image cell: a ShadowConstraintLayout root with the add icon and its container,
 * the delete icon, the image and the image group.
 */
public final class ShareComplainImageItemBinding implements ViewBinding {

    @NonNull
    public final ShadowConstraintLayout rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final ConstraintLayout addGroup;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageFilterView image;

    @NonNull
    public final Group imageGroup;

    public ShareComplainImageItemBinding(@NonNull ShadowConstraintLayout rootView,
                                         @NonNull ImageView add, @NonNull ConstraintLayout addGroup, @NonNull ImageView delete,
                                         @NonNull ImageFilterView image, @NonNull Group imageGroup) {
        this.rootView = rootView;
        this.add = add;
        this.addGroup = addGroup;
        this.delete = delete;
        this.image = image;
        this.imageGroup = imageGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareComplainImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareComplainImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent with attach set to false gives the root layout params from parent while
        // still returning the layout root; attaching is done only when attachToParent is true.
        View root = inflater.inflate(Layouts.share_complain_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareComplainImageItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so leaving the labeled block by break leaves the
        // missing view's id there for the error below; later lookups are skipped.
        missingId: {
            id = ViewIds.add;
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = ViewIds2.add_group;
            ConstraintLayout addGroup = ViewBindings.findChildViewById(rootView, id);
            if (addGroup == null) {
                break missingId;
            }

            // add_text and image_mask are looked up only so that a cell layout lacking them fails
            // here; the binding stores neither.
            id = ViewIds2.add_text;
            TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = ViewIds2.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = ViewIds.image;
            ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds2.image_group;
            Group imageGroup = ViewBindings.findChildViewById(rootView, id);
            if (imageGroup == null) {
                break missingId;
            }

            id = ViewIds2.image_mask;
            ShadowView imageMask = ViewBindings.findChildViewById(rootView, id);
            if (imageMask == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ShadowConstraintLayout; otherwise a
            // ClassCastException follows even when all seven children were found.
            return new ShareComplainImageItemBinding((ShadowConstraintLayout) rootView, add, addGroup,
                    delete, image, imageGroup);
        }
        // For example, a cell with add, add_group and add_text present but without delete breaks
        // at the fourth lookup, so the message carries the resource name of delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
