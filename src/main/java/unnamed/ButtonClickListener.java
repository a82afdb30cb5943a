package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The decline button of the privacy dialog: records that the dialog was answered (pref
 * privacy/privacy_dialog_show, which the welcome screen reads to skip the dialog on later starts)
 * and hands false to the dialog's choice.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;
    public final int kind;

    public ButtonClickListener(PrivacyPolicyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PrefsCache.write("privacy", "privacy_dialog_show", Boolean.TRUE);
        dialog.onChoice.invoke(Boolean.FALSE);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
