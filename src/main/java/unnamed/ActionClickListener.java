package unnamed;

import android.view.View;

import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.kefu.udesk.home.ChoosePhotoDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Shared click handler for two dialogs. The kind value picks the branch, and the dialog must match
 * it or the cast throws.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseDialog dialog;

    public ActionClickListener(BaseDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 expects a ChoosePhotoDialog. The callback runs before dismiss.
            case 0: {
                ChoosePhotoDialog photoDialog = (ChoosePhotoDialog) this.dialog;
                photoDialog.callback.onAction();
                photoDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            // Every other kind expects a PrivacyPolicyDialog and opens the user agreement link
            // with a fixed title.
            default: {
                PrivacyPolicyDialog policyDialog = (PrivacyPolicyDialog) this.dialog;
                policyDialog.openLink(AgreementLinks.userAgreement, "\u7528\u6237\u534f\u8bae");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
        }

    }
}
