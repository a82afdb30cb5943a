/*
 * Binds the share panel layout. bind requires five children in this order: the bottom line
 * guideline, the app container, the app list, the cancel button and the progress view. It throws
 * naming the first one that is missing. Besides the root, only the app list and the cancel button
 * become fields. The content field is the root itself cast to ConstraintLayout, so rootView and
 * content refer to the same view.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.Layouts;
import unnamed.ViewIds2;

/**
 * ViewBinding for the share panel. It exposes the root, the app list and the cancel button.
 */
public final class ShareViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RecyclerView shareAppContent;

    @NonNull
    public final ShadowButton shareCancel;

    public ShareViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                            @NonNull RecyclerView shareAppContent, @NonNull ShadowButton shareCancel) {
        this.rootView = rootView;
        this.content = content;
        this.shareAppContent = shareAppContent;
        this.shareCancel = shareCancel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with parent and attach false gives the root parent-made layout params and
        // returns the layout root itself, which bind needs; the explicit add follows only on
        // request.
        View root = inflater.inflate(Layouts.share_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bottom_line, share_app_container and share_progress_view must exist for bind to
            // succeed, but none of them gets a field.
            id = ViewIds2.bottom_line;
            Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            // content is not found by id; it is the root, so changes made through content also
            // affect rootView. The cast runs only after bottom_line was found, so a missing
            // guideline is reported before a wrong root type.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = ViewIds2.share_app_container;
            ShadowFrameLayout shareAppContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareAppContainer == null) {
                break missingId;
            }

            id = ViewIds2.share_app_content;
            RecyclerView shareAppContent = ViewBindings.findChildViewById(rootView, id);
            if (shareAppContent == null) {
                break missingId;
            }

            id = ViewIds2.share_cancel;
            ShadowButton shareCancel = ViewBindings.findChildViewById(rootView, id);
            if (shareCancel == null) {
                break missingId;
            }

            id = ViewIds2.share_progress_view;
            FrameLayout shareProgressView = ViewBindings.findChildViewById(rootView, id);
            if (shareProgressView == null) {
                break missingId;
            }

            return new ShareViewBinding((ConstraintLayout) rootView, content, shareAppContent,
                    shareCancel);
        }
        // For example, with the guideline, container and app list present but share_cancel
        // missing, id holds the share_cancel id here and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
