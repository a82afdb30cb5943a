package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The 《用户协议》 link of the privacy dialog: opens the user agreement with a fixed title. */
public final class UserAgreementClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;

    public UserAgreementClickListener(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.openUrl(WebUrls.userAgreementUrl, "\u7528\u6237\u534f\u8bae");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
