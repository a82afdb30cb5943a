package unnamed;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * The direct share of a dialog with a single channel: once its content is ready, the channel
 * shares it from the top activity to the listener of the share in flight.
 */
public class ShareCallback {
    public final ShareHandler.ShareContent content;
    public int shareType;
    public String shareText;
    public Exception error;

    public ShareCallback(ShareHandler.ShareContent content) {
        this.content = content;
    }

    public void setup(int shareType, String shareText) {
        this.shareType = shareType;
        this.shareText = shareText;
    }

    public void onPrepared() {
    }

    public void onPrepareFailed(Exception e) {
        error = e;
    }

    /** Runs on the UI thread after onPrepared. */
    public void share() {
        try {
            ShareDialog.createHandler(shareType, new ShareIconMapper().apply(shareType))
                    .share(ActivityUtils.getTopActivity(), content.getShareInfo(), ShareCallbackHolder.listener);
        } catch (Exception e) {
            onPrepareFailed(e);
            fail();
        }
    }

    /** Runs on the UI thread after onPrepareFailed. */
    public void fail() {
        ToastUtils.showShort("分享失败");
    }
}
