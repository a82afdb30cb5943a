package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.kefu.udesk.home.UdeskDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Handles the confirm click of the customer-service notice dialog (UdeskDialog). The privacy
 * dialog's agree button, which used to share this class, lives in PrivacyAgreeClickListener.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDialog dialog;

    public DialogClickListener(BaseDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int type = this.type;
        BaseDialog dialog = this.dialog;
        switch (type) {
            default:
                UdeskDialog udeskDialog = (UdeskDialog) dialog;
                Intrinsics.f(udeskDialog, "this$0");
                // Notifies the listener before dismissing; the click is tracked last.
                udeskDialog.listener.onConfirm();
                udeskDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
