/*
 * Gives typed access to the view tree of Layouts.wuniu_login_activity, whose root must be a
 * ConstraintLayout. Callers either inflate the layout through inflate, which then calls bind, or
 * hand an already inflated view straight to bind. bind requires ten views from ViewIds and
 * ViewIds2 to be present and stops at the first one it cannot find, yet none of them is kept, so
 * the binding exposes just the root through rootView and getRoot.
 */
package com.vallenix.android.wuniu.account.databinding;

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

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.Layouts;
import unnamed.ViewIds2;
import unnamed.ViewIds;

public final class WuniuLoginActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public WuniuLoginActivityBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static WuniuLoginActivityBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and landing on the
        // error path. The checks run in a fixed order, so if both close and login were missing,
        // close is reported because it is looked up first.
        missingId: {
            id = ViewIds.bottom_container;
            // ViewBindings.findChildViewById searches the children of rootView, so the root itself
            // never counts as a match.
            ShadowConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = ViewIds.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = ViewIds.code_or_password_login;
            ShadowButton codeOrPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (codeOrPasswordLogin == null) {
                break missingId;
            }

            id = ViewIds.login;
            ShadowButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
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

            id = ViewIds2.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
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

            // The cast is reached only after every lookup has passed, and it throws
            // ClassCastException if the layout's root is some other type.
            return new WuniuLoginActivityBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WuniuLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WuniuLoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach false so the inflater still builds layout params from the
        // root's layout attributes. This call also returns the inflated view itself rather than
        // the parent, which is what bind needs.
        View view = inflater.inflate(Layouts.wuniu_login_activity, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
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
