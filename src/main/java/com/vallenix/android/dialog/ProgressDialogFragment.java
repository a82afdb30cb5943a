package com.vallenix.android.dialog;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Progress dialog whose text is getTitle; onCancel runs after the user cancels it.
 */
public abstract class ProgressDialogFragment extends FbProgressDialogFragment {

    public abstract String getTitle();

    @Override
    public String getMessage() {
        return getTitle();
    }

    public void onCancel() {
    }

    @Override
    public void notifyDialogCanceled() {
        super.notifyDialogCanceled();
        onCancel();
    }
}
