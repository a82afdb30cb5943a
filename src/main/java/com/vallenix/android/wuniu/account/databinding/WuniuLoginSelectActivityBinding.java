/*
 * Provides typed views for the login choice layout, Layouts.wuniu_login_select_activity. It keeps
 * the close icon, the logo and three ShadowButtons that lead to code, password and tourist login.
 * bind demands ten views in a fixed order and throws for the first one absent; the bottom
 * container, middle, name, privacy view and slogan must exist but are not stored. inflate builds
 * the tree and then calls bind.
 */
package com.vallenix.android.wuniu.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.vallenix.android.wuniu.account.login.privacy.PrivacyView;

import unnamed.Layouts;
import unnamed.ViewIds2;
import unnamed.ViewIds;

public final class WuniuLoginSelectActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ShadowButton codeLoginButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ShadowButton passwordLoginButton;

    @NonNull
    public final ShadowButton touristLoginButton;

    /**
     * Stores the given views unchecked. bind is the path that looks each one up and rejects a
     * layout that lacks it.
     */
    public WuniuLoginSelectActivityBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView closeIcon,
                                            @NonNull ShadowButton codeLoginButton,
                                            @NonNull ImageView logoImage,
                                            @NonNull ShadowButton passwordLoginButton,
                                            @NonNull ShadowButton touristLoginButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.codeLoginButton = codeLoginButton;
        this.logoImage = logoImage;
        this.passwordLoginButton = passwordLoginButton;
        this.touristLoginButton = touristLoginButton;
    }

    @NonNull
    public static WuniuLoginSelectActivityBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // A missing view breaks to the error path after this block. Since close is looked up
        // before tourist_login, a layout lacking both reports close.
        missingId: {
            id = ViewIds.bottom_container;
            ShadowConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = ViewIds.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = ViewIds.code_login;
            ShadowButton codeLogin = ViewBindings.findChildViewById(rootView, id);
            if (codeLogin == null) {
                break missingId;
            }

            id = ViewIds2.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = ViewIds2.middle;
            View middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = ViewIds2.name;
            ImageView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = ViewIds.password_login;
            ShadowButton passwordLogin = ViewBindings.findChildViewById(rootView, id);
            if (passwordLogin == null) {
                break missingId;
            }

            id = ViewIds.privacy_view;
            PrivacyView privacyView = ViewBindings.findChildViewById(rootView, id);
            if (privacyView == null) {
                break missingId;
            }

            id = ViewIds.slogan;
            ImageView slogan = ViewBindings.findChildViewById(rootView, id);
            if (slogan == null) {
                break missingId;
            }

            id = ViewIds.tourist_login;
            ShadowButton touristLogin = ViewBindings.findChildViewById(rootView, id);
            if (touristLogin == null) {
                break missingId;
            }

            // Arguments map in constructor order: close becomes closeIcon, codeLogin becomes
            // codeLoginButton, logo becomes logoImage, passwordLogin becomes passwordLoginButton
            // and touristLogin becomes touristLoginButton. A root that is not a ConstraintLayout
            // fails with ClassCastException.
            return new WuniuLoginSelectActivityBinding((ConstraintLayout) rootView, close,
                    codeLogin, logo, passwordLogin, touristLogin);
        }
        // id still holds the lookup that failed, and getResourceName yields the package:type/entry
        // name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WuniuLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params from the root's layout attributes are
        // created.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WuniuLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater build layout params, while attach false keeps the return value
        // as the inflated root for bind.
        View view = inflater.inflate(Layouts.wuniu_login_select_activity, parent, false);
        // Attaching requires a non-null parent, and a bind failure afterwards leaves the view
        // added.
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
