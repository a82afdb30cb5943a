/*
 * Binds the web browser activity layout. inflate loads the layout without attaching it, then bind
 * looks up each required child by id in a fixed order. It fails on the first one absent, naming
 * its resource. The root must be a FrameLayout, which serves both as rootLayout and as the result
 * of getRoot.
 */
package com.vallenix.android.wuniu.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;

import unnamed.BaseLayout;
import unnamed.ViewIds2;

public final class ActivityWebBrowserBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final FrameLayout webViewContainer;

    public ActivityWebBrowserBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
            @NonNull TitleBar titleBar, @NonNull FrameLayout webViewContainer) {
        this.rootLayout = rootView;
        this.content = content;
        this.titleBar = titleBar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand only on request; attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(BaseLayout.activity_web_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBrowserBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup that just ran, so leaving the block reports exactly
        // the view that was missing.
        missingId:
        {
            id = ViewIds2.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                // full_screen_view must exist, but the binding does not keep it.
                id = ViewIds2.full_screen_view;
                FrameLayout fullScreenView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (fullScreenView != null) {
                    id = ViewIds2.title_bar;
                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = ViewIds2.web_view_container;
                        FrameLayout webViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (webViewContainer != null) {
                            // Throws ClassCastException if the layout root is not a FrameLayout.
                            return new ActivityWebBrowserBinding((FrameLayout) rootView, content, titleBar, webViewContainer);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
