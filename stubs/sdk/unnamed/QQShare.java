// Stand-in for the QQ open SDK (no registry serves it): hands a share to the QQ app. The share's
// bundle (title, summary, targetUrl, the image) goes to QQ as the extras of a text/plain
// ACTION_SEND that only com.tencent.mobileqq may answer, started for result 10103; QQ's answer
// comes back to the activity's onActivityResult. Where no QQ activity answers, the listener
// hears an error.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class QQShare {
    public final QQToken token;
    /** The kind of share, from the bundle's req_type. */
    public String shareType;

    public QQShare(QQToken token) {
        this.token = token;
    }

    /** The parameters every request to QQ carries: the app's id. */
    public Bundle getBaseBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("appid", token.appId);
        return bundle;
    }

    public void doShareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage("com.tencent.mobileqq")
                .setType("text/plain")
                .putExtras(getBaseBundle())
                .putExtras(params)
                .putExtra("share_type", shareType);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            listener.onError(new UiError(-6, "QQ does not answer the share", null));
            return;
        }
        UiListenerManager.getInstance().setListener(PackageUtils.getAction(10103), listener);
        activity.startActivityForResult(intent, 10103);
    }
}
