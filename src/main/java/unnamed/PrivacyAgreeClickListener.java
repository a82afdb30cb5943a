/*
 * Records privacy consent when the dialog's agree button is tapped, then passes the choice on and
 * closes the dialog.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The agree button of the privacy dialog. */
public final class PrivacyAgreeClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public PrivacyAgreeClickListener(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyPolicyDialog privacyPolicyDialog = this.dialog;
        Boolean agreed = Boolean.valueOf(true);
        // The flag is written to the common prefs before onChoice gets true, and the dialog is
        // dismissed only after both.
        PrefsCache.write("business.common.pref", "key_user_privacy_dialog_agreed", agreed);
        privacyPolicyDialog.onChoice.invoke(agreed);
        privacyPolicyDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
