/*
 * Binds the dialog_progress layout. inflate creates the tree, and bind requires an animation
 * ImageView, a background view and a message TextView below the root, in that order. It stores
 * them with the ConstraintLayout root, and a missing child stops binding with an exception naming
 * its id.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * ViewBinding for dialog_progress. It holds the root plus the animation, background and message views.
 */
public final class DialogProgressBinding implements ViewBinding{

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView animView;

    /**
     * Typed as plain View, so the layout may use any view class under this id.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView messageView;

    public DialogProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animView,
            @NonNull View backgroundView, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.animView = animView;
        this.backgroundView = backgroundView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; it is added to the parent only when asked, and then the
        // parent must not be null.
        View root = inflater.inflate(LayoutIds.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break carries the missing view's id to the exception
        // below.
        missingId: {
            id = ViewIds2.anim_view;
            ImageView animView = ViewBindings.findChildViewById(rootView, id);
            if (animView == null) {
                break missingId;
            }

            id = ViewIds2.background_view;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = ViewIds2.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new DialogProgressBinding((ConstraintLayout) rootView, animView, backgroundView, messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
