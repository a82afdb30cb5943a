package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewFinder;
import unnamed.ViewIds2;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
    @UiThread
    public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment target, View source) {
        target.dialogContent = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds2.dialog_content, "field 'dialogContent'"), ViewIds2.dialog_content, "field 'dialogContent'", ViewGroup.class);
        target.titleView = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds2.dialog_title, "field 'titleView'"), ViewIds2.dialog_title, "field 'titleView'", TextView.class);
        target.messageView = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds2.dialog_message, "field 'messageView'"), ViewIds2.dialog_message, "field 'messageView'", TextView.class);
        target.negativeBtn = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds2.dialog_negative_btn, "field 'negativeBtn'"), ViewIds2.dialog_negative_btn, "field 'negativeBtn'", TextView.class);
        target.positiveBtn = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds2.dialog_positive_btn, "field 'positiveBtn'"), ViewIds2.dialog_positive_btn, "field 'positiveBtn'", ShadowButton.class);
    }
}
