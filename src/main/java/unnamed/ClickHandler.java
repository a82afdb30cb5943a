package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.kefu.udesk.home.ChoosePhotoDialog;
import com.vallenix.android.wuniu.account.login.privacy.PrivacyView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

/**
 * Click listener shared by two screens. Id 0 expects a ChoosePhotoDialog target; any other id
 * expects a Context.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ChoosePhotoDialog choosePhotoDialog = (ChoosePhotoDialog) this.target;
                Intrinsics.checkNotNullParameter(choosePhotoDialog, "this$0");
                choosePhotoDialog.listener.onSelected();
                choosePhotoDialog.dismiss();
                // In both branches the click is tracked after the action has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                Context context = (Context) this.target;
                int orientation = PrivacyView.HORIZONTAL_ORIENTATION;
                Intrinsics.checkNotNullParameter(context, "$context");
                Router router = Router.getInstance();
                UrlRequest.Builder builder = new UrlRequest.Builder();
                // Opens the browser route with the privacy policy URL and its title passed as
                // parameters.
                builder.url = "/browser";
                String str = WebUrls.privacyUrl;
                HashMap<String, Object> hashMap = builder.params;
                hashMap.put("url", str);
                hashMap.put("title", "隐私政策");
                router.open(context, builder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }

    public ClickHandler(Object target, int id) {
        this.id = id;
        this.target = target;
    }
}
