/*
 * Binds the complaint screen layout to typed fields. inflate builds the tree from
 * Layouts.share_complain_activity, adds it to a parent when asked, then hands the root to bind.
 * bind looks up seven children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a returned binding has every stored child. Two of the seven, the edit
 * background and the replenish text, must be present but are not kept as fields.
 */
package com.vallenix.android.module.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.Layouts;
import unnamed.ViewIds2;

/**
 * ViewBinding for the complaint screen: a LinearLayout root plus five child views kept as fields.
 */
public final class ShareComplainActivityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView complainImages;

    @NonNull
    public final EditText complainInput;

    @NonNull
    public final TextView complainNote;

    @NonNull
    public final RecyclerView complainType;

    @NonNull
    public final ShadowButton submit;

    public ShareComplainActivityBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView complainImages, @NonNull EditText complainInput,
                                        @NonNull TextView complainNote, @NonNull RecyclerView complainType,
                                        @NonNull ShadowButton submit) {
        this.rootView = rootView;
        this.complainImages = complainImages;
        this.complainInput = complainInput;
        this.complainNote = complainNote;
        this.complainType = complainType;
        this.submit = submit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareComplainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no parent to make layout params from, so the root keeps
        // only what the layout itself gives it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareComplainActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach true the inflater would return parent rather than the layout root, so
        // inflation always uses false and the add is a separate step, which keeps bind working on
        // the layout root.
        View root = inflater.inflate(Layouts.share_complain_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareComplainActivityBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after any break out of the labeled block it still holds
        // the id that was not found; the lookups stop at the first failure.
        int id;
        missingId: {
            id = ViewIds2.complain_images;
            RecyclerView complainImages = ViewBindings.findChildViewById(rootView, id);
            if (complainImages == null) {
                break missingId;
            }

            id = ViewIds2.complain_input;
            EditText complainInput = ViewBindings.findChildViewById(rootView, id);
            if (complainInput == null) {
                break missingId;
            }

            id = ViewIds2.complain_note;
            TextView complainNote = ViewBindings.findChildViewById(rootView, id);
            if (complainNote == null) {
                break missingId;
            }

            id = ViewIds2.complain_type;
            RecyclerView complainType = ViewBindings.findChildViewById(rootView, id);
            if (complainType == null) {
                break missingId;
            }

            // The edit background and the replenish text are required by this check but get no
            // field, so a layout without either makes bind throw even though the binding never
            // exposes them.
            id = ViewIds2.edit_bg;
            ShadowView editBg = ViewBindings.findChildViewById(rootView, id);
            if (editBg == null) {
                break missingId;
            }

            id = ViewIds2.replenish;
            TextView replenish = ViewBindings.findChildViewById(rootView, id);
            if (replenish == null) {
                break missingId;
            }

            id = ViewIds2.submit;
            ShadowButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // This cast needs the layout root to be a LinearLayout; otherwise a ClassCastException
            // is thrown after all child checks have passed.
            return new ShareComplainActivityBinding((LinearLayout) rootView, complainImages,
                    complainInput, complainNote, complainType, submit);
        }
        // For example, if complain_note is absent, the block is left with id equal to that id, and
        // getResourceName turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
