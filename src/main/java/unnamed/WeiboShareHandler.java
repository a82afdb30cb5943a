/*
 * Weibo sharing goes through startHost, with the Weibo package name and WeiboShareActivity, which
 * carries out the SDK share.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.callbackhost.WeiboShareActivity;

/** 新浪微博: WeiboShareActivity shares through the Weibo SDK. */
public final class WeiboShareHandler extends ShareHandler {
    public WeiboShareHandler(IconInfo iconInfo) {
        super(iconInfo);
    }

    @Override
    public final void share(Activity activity, ShareInfo shareInfo, ShareCallbacks.Listener listener) {
        startHost(activity, "com.sina.weibo", WeiboShareActivity.class, shareInfo, listener);
    }
}
