/*
 * ButterKnife binder that, when constructed, looks up the five alert-dialog views in the source
 * view and assigns them to the target's package-visible fields, then clears them again on unbind.
 * findRequiredView fails if an id is missing and castView fails if the view has the wrong type.
 * The description strings name the field in those errors.
 */
package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewIds2;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as cleared.
     */
    private FbAlertDialogFragment target;

    @UiThread
    public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment target, View source) {
        this.target = target;
        target.dialogContent = Utils.castView(Utils.findRequiredView(source, ViewIds2.dialog_content, "field 'dialogContent'"), ViewIds2.dialog_content, "field 'dialogContent'", ViewGroup.class);
        target.titleView = Utils.castView(Utils.findRequiredView(source, ViewIds2.dialog_title, "field 'titleView'"), ViewIds2.dialog_title, "field 'titleView'", TextView.class);
        target.messageView = Utils.castView(Utils.findRequiredView(source, ViewIds2.dialog_message, "field 'messageView'"), ViewIds2.dialog_message, "field 'messageView'", TextView.class);
        target.negativeBtn = Utils.castView(Utils.findRequiredView(source, ViewIds2.dialog_negative_btn, "field 'negativeBtn'"), ViewIds2.dialog_negative_btn, "field 'negativeBtn'", TextView.class);
        target.positiveBtn = Utils.castView(Utils.findRequiredView(source, ViewIds2.dialog_positive_btn, "field 'positiveBtn'"), ViewIds2.dialog_positive_btn, "field 'positiveBtn'", ShadowButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FbAlertDialogFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binder keeps no hold on
        // the fragment.
        this.target = null;

        target.dialogContent = null;
        target.titleView = null;
        target.messageView = null;
        target.negativeBtn = null;
        target.positiveBtn = null;
    }
}
