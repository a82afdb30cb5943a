package unnamed;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * The links of the login agreement line (PrivacyView): kind 2 opens the user agreement, kind 1
 * the privacy policy (moved here from ClickHandler), each in the browser page with its title.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public AgreementClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url = "/browser";
        if (kind == 2) {
            builder.params.put("url", WebUrls.userAgreementUrl);
            builder.params.put("title", "用户协议");
        } else {
            builder.params.put("url", WebUrls.privacyUrl);
            builder.params.put("title", "隐私政策");
        }
        Router.getInstance().open(context, builder.build());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
