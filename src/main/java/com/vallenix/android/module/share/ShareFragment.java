/*
 * Dialog fragment that builds a content share dialog offering the types from getShareTypes2. The
 * event source is the SHARE_TAG argument, or the hosting activity's class name when that argument
 * is absent. createShareListener ties a ShareListener for one share type to the dialog's progress
 * view, and onCreateDialog binds views to the dialog's decor view.
 */
package com.vallenix.android.module.share;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

import unnamed.ProfileShareCallback;
import unnamed.R;
import unnamed.ShareActivityCallback;
import unnamed.ShareCallbackHolder;
import unnamed.ShareCallbacks;
import unnamed.ContentShareDialog;
import unnamed.ShareDialog;

@Deprecated
public class ShareFragment extends FbDialogFragment {

    @Override
    public final Dialog createDialog() {
        // If the SHARE_TAG key is present with a null value, it still wins and gives a null
        // source.
        final String eventSource = getArguments() != null && getArguments().containsKey("SHARE_TAG")
                ? getArguments().getString("SHARE_TAG")
                : getActivity().getClass().getName();
        FbActivity activity = getFbActivity();
        return new ContentShareDialog(this, activity, activity.dialogManager, new ShareActivityCallback(this, activity), eventSource, new ProfileShareCallback(this), getShareTypes2());
    }

    public ShareCallbacks.Listener createShareListener(int shareType) {
        View progressViewById = getDialog().findViewById(R.id.share_progress_view);
        return new ShareListener(this, new ShareCallbackHolder(), progressViewById, shareType);
    }

    /**
     * Subclasses override this to change which share types appear and in what order.
     */
    public int[] getShareTypes2() {
        return new int[]{0, 1, 2, 3, 4};
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        ButterKnife.bind(this, dialog.getWindow().getDecorView());
        return dialog;
    }
}
