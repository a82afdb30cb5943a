package unnamed;

import android.app.Activity;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.callbackhost.TencentShareActivity;

/**
 * QQ and QQ空间: TencentShareActivity hands the share to the QQ app; without QQ the listener hears
 * that it is missing.
 */
public final class QQShareHandler extends ShareHandler {
    public QQShareHandler(IconInfo iconInfo) {
        super(iconInfo);
    }

    @Override
    public final void share(Activity activity, ShareInfo shareInfo, ShareCallbacks.Listener listener) {
        if (!isInstalled(activity, "com.tencent.mobileqq")) {
            listener.onAppNotInstalled();
        } else {
            ShareCallbackHolder.callback = new QQShareCallback(shareInfo, listener);
            startHost(activity, null, TencentShareActivity.class, shareInfo, listener);
        }
    }
}
