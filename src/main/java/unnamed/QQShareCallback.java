package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/** QQ's answer to the share in flight, handed on to the share's listener: success, cancel or failure. */
public final class QQShareCallback implements IUiListener {
    public final ShareInfo shareInfo;
    public final ShareCallbacks.Listener listener;

    public QQShareCallback(ShareInfo shareInfo, ShareCallbacks.Listener listener) {
        this.shareInfo = shareInfo;
        this.listener = listener;
    }

    @Override
    public void onComplete(Object response) {
        listener.onSuccess(shareInfo, response);
    }

    @Override
    public void onCancel() {
        listener.onCancel(shareInfo);
    }

    @Override
    public void onError(UiError error) {
        listener.onFailed(shareInfo, new Exception(error.errorCode + " " + error.errorMessage));
    }
}
