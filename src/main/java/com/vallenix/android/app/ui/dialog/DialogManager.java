package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;

import unnamed.CancelListener;
import unnamed.DisplayUtils;
import unnamed.StringUtils;

/**
 * Tracks one lifecycle owner's dialogs, shows them one at a time, and manages a single loading
 * dialog. BaseDialog.show appends dialogs and sets showingDialog. removeDialog drops a dialog and,
 * if that dialog was showing, shows the first remaining one. On ON_DESTROY, each showing dialog is
 * force-dismissed and all state is cleared.
 */
public class DialogManager implements LifecycleObserver {
    public ProgressDialog loadingDialog;

    /**
     * The constructor sets this to true, so BaseDialog.show always uses the one-at-a-time path.
     */
    public final boolean sequentialMode;
    public final ArrayList dialogs = new ArrayList();
    public BaseDialog showingDialog;

    public DialogManager(Lifecycle lifecycle) {
        sequentialMode = true;
        lifecycle.addObserver(this);
    }

    public final void dismissLoading() {
        ProgressDialog dialog = this.loadingDialog;
        if (dialog != null) {
            if (dialogs.contains(dialog)) {
                dialogs.remove(this.loadingDialog);
            }
            dialog.dismiss();
            // Nulled so the next showLoading builds a new dialog.
            this.loadingDialog = null;
        }
    }

    public final void showLoading(Activity activity, String text) {
        CancelListener cancelListener = new CancelListener();
        DialogCallbacks callback = new DialogCallbacks(this, cancelListener);
        // At most one loading dialog exists, and repeat calls only update its size and text.
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(activity, this, callback);
            loadingDialog.show();
        }
        ProgressDialog loadingDialog = this.loadingDialog;
        ConstraintLayout.LayoutParams loadingDialog_layoutParams =
                (ConstraintLayout.LayoutParams) loadingDialog.binding.backgroundView.getLayoutParams();
        // Empty text gives a 90x90dp box with the message hidden. Any text gives 160x120dp with
        // the message shown.
        loadingDialog_layoutParams.width = DisplayUtils.dpToPx(StringUtils.isEmpty(text) ? 90 : 160);
        loadingDialog_layoutParams.height = DisplayUtils.dpToPx(StringUtils.isEmpty(text) ? 90 : 120);
        loadingDialog.binding.messageView.setText(text);
        loadingDialog.binding.messageView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }


    public final void removeDialog(final BaseDialog dialog) {
        if (!this.sequentialMode) {
            this.dialogs.remove(dialog);
        } else {
            this.dialogs.remove(dialog);
            if (this.showingDialog == dialog) {
                if (this.dialogs.size() > 0) {
                    this.showingDialog = (BaseDialog) this.dialogs.get(0);
                    // showInternal displays it without adding it to the list a second time.
                    this.showingDialog.showInternal();
                } else {
                    this.showingDialog = null;
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        for (BaseDialog dialog : (ArrayList<BaseDialog>) dialogs) {
            if (dialog.isShowing()) {
                // The stored listener is dropped, and force skips the Activity check because the
                // host is being destroyed.
                dialog.dismissListener = null;
                dialog.dismissSafely(true);
            }
        }
        dialogs.clear();
        showingDialog = null;
    }
}
