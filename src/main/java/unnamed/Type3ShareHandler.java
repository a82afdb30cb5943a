package unnamed;

import android.app.Activity;

import com.vallenix.android.module.share.ShareInfo;

/** QQ空间: the QQ app shares it; without QQ the listener hears that it is missing. */
public final class Type3ShareHandler extends ShareHandler {
    public Type3ShareHandler(IconInfo iconInfo) {
        super(iconInfo);
    }

    @Override
    public final void share(Activity activity, ShareInfo shareInfo, ShareCallbacks.Listener listener) {
        if (!isInstalled(activity, "com.tencent.mobileqq")) {
            listener.onAppNotInstalled();
        }
    }
}
