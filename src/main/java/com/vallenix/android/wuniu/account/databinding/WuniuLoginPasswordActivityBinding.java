/*
 * Binds the password login layout, Layouts.wuniu_login_password_activity, to final fields. These
 * cover the account and password EditTexts, the account clear icon, the visibility switch, two
 * ShadowButtons and a PrivacyView. bind checks ten views in a fixed order and throws for the first
 * one missing. Both prefix icons and the TitleBar are required but not stored. inflate creates the
 * view tree and passes its root to bind, so inflated and pre-built views go through the same
 * checks.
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

public final class WuniuLoginPasswordActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView accountClearIcon;

    @NonNull
    public final EditText accountEdit;

    @NonNull
    public final ShadowButton codeLoginButton;

    @NonNull
    public final ShadowButton loginButton;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final ImageView passwordVisibleSwitch;

    @NonNull
    public final PrivacyView privacyView;

    /**
     * Assigns each argument to its field with no checks. Only the bind path proves that every view
     * came from the layout.
     */
    public WuniuLoginPasswordActivityBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView accountClearIcon,
                                              @NonNull EditText accountEdit,
                                              @NonNull ShadowButton codeLoginButton,
                                              @NonNull ShadowButton loginButton,
                                              @NonNull EditText passwordEdit,
                                              @NonNull ImageView passwordVisibleSwitch,
                                              @NonNull PrivacyView privacyView) {
        this.rootView = rootView;
        this.accountClearIcon = accountClearIcon;
        this.accountEdit = accountEdit;
        this.codeLoginButton = codeLoginButton;
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.passwordVisibleSwitch = passwordVisibleSwitch;
        this.privacyView = privacyView;
    }

    @NonNull
    public static WuniuLoginPasswordActivityBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // Each missing view breaks out of this block to the error path after it. Ordering decides
        // what is reported: if account_edit and privacy_view were both absent, account_edit is
        // named because it is looked up earlier.
        missingId: {
            id = ViewIds.account_clear;
            ImageView accountClear = ViewBindings.findChildViewById(rootView, id);
            if (accountClear == null) {
                break missingId;
            }

            id = ViewIds.account_edit;
            EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
            if (accountEdit == null) {
                break missingId;
            }

            // account_prefix, like password_prefix and title_bar, only has to exist; no field
            // holds it afterwards.
            id = ViewIds.account_prefix;
            ImageView accountPrefix = ViewBindings.findChildViewById(rootView, id);
            if (accountPrefix == null) {
                break missingId;
            }

            id = ViewIds.code_login;
            ShadowButton codeLogin = ViewBindings.findChildViewById(rootView, id);
            if (codeLogin == null) {
                break missingId;
            }

            id = ViewIds.login;
            ShadowButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = ViewIds.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = ViewIds.password_prefix;
            ImageView passwordPrefix = ViewBindings.findChildViewById(rootView, id);
            if (passwordPrefix == null) {
                break missingId;
            }

            id = ViewIds.password_visible_switch;
            ImageView passwordVisibleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (passwordVisibleSwitch == null) {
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

            // Renames follow the constructor order: accountClear becomes accountClearIcon,
            // codeLogin becomes codeLoginButton and login becomes loginButton. The
            // ConstraintLayout cast throws ClassCastException for any other root type.
            return new WuniuLoginPasswordActivityBinding((ConstraintLayout) rootView,
                    accountClear, accountEdit, codeLogin, login, passwordEdit,
                    passwordVisibleSwitch, privacyView);
        }
        // Reached only through a break, so id names the view that failed. getResourceName gives
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WuniuLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are dropped during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WuniuLoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when the caller asks for attaching, so the inflater returns
        // the new view instead of the parent.
        View view = inflater.inflate(Layouts.wuniu_login_password_activity, parent, false);
        // Attaching needs a non-null parent. It happens before bind, so a failed bind leaves the
        // view in the parent.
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
