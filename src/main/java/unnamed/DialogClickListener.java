package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.kefu.udesk.home.UdeskDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Handles clicks for two dialogs chosen by type; the dialog must be of the matching subclass.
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
            case 0:
                UdeskDialog udeskDialog = (UdeskDialog) dialog;
                Intrinsics.f(udeskDialog, "this$0");
                // Notifies the listener before dismissing; the click is tracked last.
                udeskDialog.listener.onConfirm();
                udeskDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                PrivacyPolicyDialog privacyPolicyDialog = (PrivacyPolicyDialog) dialog;
                int defaultValue = PrivacyPolicyDialog.DEFAULT_VALUE;
                Intrinsics.f(privacyPolicyDialog, "this$0");
                Boolean agreed = Boolean.valueOf(true);
                PrefsCache prefs = PrefsCache.INSTANCE;
                // Same file and key that PrivacyPrefs reads, written before onChoice runs so the
                // callback sees agreement.
                PrefsCache.put("business.common.pref", "key_user_privacy_dialog_agreed", agreed);
                // onChoice always receives true from this button.
                privacyPolicyDialog.onChoice.invoke(agreed);
                privacyPolicyDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
