/*
 * Holds typed references to the views of Layouts.wuniu_login_code_activity: two EditTexts, three
 * ShadowButtons, a clear icon and a PrivacyView, all in final fields. bind looks up ten views in a
 * fixed order and fails on the first one missing. The prefix icons and the TitleBar must exist but
 * are not stored. inflate builds the view tree and then delegates to bind, so both entry points
 * apply the same checks.
 */
package com.vallenix.android.wuniu.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.wuniu.account.login.privacy.PrivacyView;

import unnamed.Layouts;
import unnamed.ViewIds2;
import unnamed.ViewIds;

public final class WuniuLoginCodeActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShadowButton codeButton;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final ShadowButton loginButton;

    @NonNull
    public final ShadowButton passwordLoginButton;

    @NonNull
    public final ImageView phoneClearIcon;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final PrivacyView privacyView;

    /**
     * Stores the views as given without checking them. Going through bind is what guarantees each
     * argument was found in the layout.
     */
    public WuniuLoginCodeActivityBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ShadowButton codeButton, @NonNull EditText codeEdit,
                                          @NonNull ShadowButton loginButton,
                                          @NonNull ShadowButton passwordLoginButton,
                                          @NonNull ImageView phoneClearIcon, @NonNull EditText phoneEdit,
                                          @NonNull PrivacyView privacyView) {
        this.rootView = rootView;
        this.codeButton = codeButton;
        this.codeEdit = codeEdit;
        this.loginButton = loginButton;
        this.passwordLoginButton = passwordLoginButton;
        this.phoneClearIcon = phoneClearIcon;
        this.phoneEdit = phoneEdit;
        this.privacyView = privacyView;
    }

    @NonNull
    public static WuniuLoginCodeActivityBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // A break here skips the return and reaches the error path below. Because the lookups run
        // in order, a layout missing both code_prefix and title_bar reports code_prefix.
        missingId: {
            id = ViewIds.code_btn;
            ShadowButton codeButton = ViewBindings.findChildViewById(rootView, id);
            if (codeButton == null) {
                break missingId;
            }

            id = ViewIds.code_edit;
            EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            // code_prefix has to exist even though the binding keeps no field for it; the same
            // holds for phone_prefix and title_bar further down.
            id = ViewIds.code_prefix;
            ImageView codePrefix = ViewBindings.findChildViewById(rootView, id);
            if (codePrefix == null) {
                break missingId;
            }

            id = ViewIds.login;
            ShadowButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = ViewIds.password_login;
            ShadowButton passwordLogin = ViewBindings.findChildViewById(rootView, id);
            if (passwordLogin == null) {
                break missingId;
            }

            id = ViewIds.phone_clear;
            ImageView phoneClear = ViewBindings.findChildViewById(rootView, id);
            if (phoneClear == null) {
                break missingId;
            }

            id = ViewIds.phone_edit;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = ViewIds.phone_prefix;
            ImageView phonePrefix = ViewBindings.findChildViewById(rootView, id);
            if (phonePrefix == null) {
                break missingId;
            }

            id = ViewIds.privacy_view;
            PrivacyView privacyView = ViewBindings.findChildViewById(rootView, id);
            if (privacyView == null) {
                break missingId;
            }

            id = ViewIds2.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Argument order must match the constructor. login becomes loginButton, passwordLogin
            // becomes passwordLoginButton and phoneClear becomes phoneClearIcon. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new WuniuLoginCodeActivityBinding((ConstraintLayout) rootView, codeButton,
                    codeEdit, login, passwordLogin, phoneClear, phoneEdit,
                    privacyView);
        }
        // id still holds the lookup that failed. getResourceName expands it to the
        // package:type/entry form used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WuniuLoginCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WuniuLoginCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false so the root gets matching layout params. The call
        // still returns the inflated view rather than the parent.
        View view = inflater.inflate(Layouts.wuniu_login_code_activity, parent, false);
        // A true flag requires a non-null parent. The view is added before bind checks it, so a
        // bind failure leaves the view attached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
