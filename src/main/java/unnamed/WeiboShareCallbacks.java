package unnamed;

import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * Keeps the Weibo share's pending callback; taking it clears it, so it hears at most one result.
 */
public final class WeiboShareCallbacks {
    public static WbShareCallback shareCallback;

    public static WbShareCallback takeShareCallback() {
        WbShareCallback callback = shareCallback;
        shareCallback = null;
        return callback;
    }
}
