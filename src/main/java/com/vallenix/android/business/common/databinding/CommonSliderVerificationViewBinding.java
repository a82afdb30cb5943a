/*
 * View binding for a slider-verification layout whose root is a ConstraintLayout holding a loading
 * view and a web view. Both inflate methods inflate the layout and then call bind, which finds
 * each required child by id and throws if any child is missing, naming its resource id.
 */
package com.vallenix.android.business.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.FbContentLoadingProgressView;
import com.vallenix.android.webview.FbWebView;

import unnamed.LayoutIds;
import unnamed.ViewIds2;
import unnamed.ViewIds;

public final class CommonSliderVerificationViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FbContentLoadingProgressView loadingView;

    @NonNull
    public final FbWebView webView;

    public CommonSliderVerificationViewBinding(@NonNull ConstraintLayout root,
                                               @NonNull FbContentLoadingProgressView loadingView,
                                               @NonNull FbWebView webView) {
        this.root = root;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CommonSliderVerificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonSliderVerificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to the parent directly; the root is added by hand afterwards,
        // so bind always receives the layout's own root. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(LayoutIds.common_slider_verification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonSliderVerificationViewBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup, so when a view is missing the message names
        // it; if loading is found but web_view is not, the error names web_view.
        int id;
        missingId: {
            id = ViewIds.loading;
            FbContentLoadingProgressView loadingView = (FbContentLoadingProgressView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                id = ViewIds2.web_view;
                FbWebView webView = (FbWebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // The cast assumes the layout's root is a ConstraintLayout; any other root
                    // type fails with ClassCastException.
                    return new CommonSliderVerificationViewBinding((ConstraintLayout) rootView, loadingView, webView);
                }
            }
            break missingId;
        }
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
