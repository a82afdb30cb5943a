package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * How a share host (the circle editor, QQ, Weibo) tells the screen that started the share how it
 * ended.
 */
public final class ShareCallbacks {
    private ShareCallbacks() {
    }

    public interface Listener {
        void onSuccess(ShareInfo shareInfo, Object data);

        void onCancel(ShareInfo shareInfo);

        /** The channel's app answered with an error. */
        default void onFailed(ShareInfo shareInfo, Throwable error) {
        }

        /** The channel's app is not on the device. */
        default void onAppNotInstalled() {
        }
    }
}
