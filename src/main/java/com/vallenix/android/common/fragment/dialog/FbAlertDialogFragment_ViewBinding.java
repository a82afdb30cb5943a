package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewFinder;
import unnamed.ViewIds;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
    @UiThread
    public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment target, View source) {
        target.dialogContent = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.dialog_content, "field 'dialogContent'"), ViewIds.dialog_content, "field 'dialogContent'", ViewGroup.class);
        target.titleView = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.dialog_title, "field 'titleView'"), ViewIds.dialog_title, "field 'titleView'", TextView.class);
        target.messageView = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.dialog_message, "field 'messageView'"), ViewIds.dialog_message, "field 'messageView'", TextView.class);
        target.negativeBtn = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.dialog_negative_btn, "field 'negativeBtn'"), ViewIds.dialog_negative_btn, "field 'negativeBtn'", TextView.class);
        target.positiveBtn = ViewFinder.castView(ViewFinder.findRequiredView(source, ViewIds.dialog_positive_btn, "field 'positiveBtn'"), ViewIds.dialog_positive_btn, "field 'positiveBtn'", ShadowButton.class);
    }
}
