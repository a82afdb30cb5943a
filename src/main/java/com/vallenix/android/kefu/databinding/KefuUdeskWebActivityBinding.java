/*
 * Binds the web chat activity layout. inflate produces the view tree, and bind looks up the
 * content view, the full-screen view and the web view container by id. If one is missing, it fails
 * with a NullPointerException that names the first missing view. The root itself is kept as a
 * FrameLayout and exposed through getRoot.
 */
package com.vallenix.android.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Ids;
import unnamed.Layouts;

public final class KefuUdeskWebActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final FrameLayout fullScreenView;
    @NonNull
    public final FrameLayout webViewContainer;

    public KefuUdeskWebActivityBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout contentView,
            @NonNull FrameLayout fullScreenView,
            @NonNull FrameLayout webViewContainer) {
        this.root = rootView;
        this.contentView = contentView;
        this.fullScreenView = fullScreenView;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static KefuUdeskWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KefuUdeskWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.kefu_udesk_web_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KefuUdeskWebActivityBinding bind(@NonNull View rootView) {

        int id;
        // id tracks the view being looked up, so a break out of this block reports exactly that
        // id. The order is content_view, full_screen_view, kefu_web_view_container.
        missingId:
        {
            id = Ids.content_view;
            LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = Ids.full_screen_view;
            FrameLayout fullScreenView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fullScreenView == null) {
                break missingId;
            }

            id = Ids.kefu_web_view_container;
            FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            // The root cast assumes a FrameLayout at the top of the layout.
            return new KefuUdeskWebActivityBinding((FrameLayout) rootView, contentView, fullScreenView, webViewContainer);
        }
        // getResourceName converts the failing numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
