/*
 * A share channel that hands the share over to VallenixShareActivity through
 * ShareHandler.startHost.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.callbackhost.VallenixShareActivity;

/** 圈子: VallenixShareActivity posts it to the app's own circle. */
public final class CircleShareHandler extends ShareHandler {
    public CircleShareHandler(IconInfo iconInfo) {
        super(iconInfo);
    }

    @Override
    public final void share(Activity activity, ShareInfo shareInfo, ShareCallbacks.Listener listener) {
        // The activity, the share data and the listener are passed on unchanged.
        startHost(activity, null, VallenixShareActivity.class, shareInfo, listener);
    }
}
