package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/** The 《隐私政策》 link of the privacy dialog: opens the privacy policy with a fixed title. */
public final class TextClickListener implements View.OnClickListener {
    public final PrivacyPolicyDialog dialog;
    public final int kind;

    public TextClickListener(PrivacyPolicyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.openUrl(WebUrls.privacyUrl, "\u9690\u79c1\u653f\u7b56");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
