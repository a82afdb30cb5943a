/*
 * Splits each final outcome of a share into two steps: first the outcome's own hook, then
 * onShareComplete. Every hook is empty here, so a subclass overrides only the ones it needs.
 * onPrepare, onError and onAppNotInstalled are not followed by completion.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/**
 * A share's listener with a step for each outcome: a host's success, cancel or failure also
 * completes the share.
 */
public abstract class BaseShareListener implements ShareCallbacks.Listener {
    public final ShareCallbackHolder callbackHolder;

    public BaseShareListener(ShareCallbackHolder callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void onSuccess(ShareInfo shareInfo, Object data) {
        // The outcome's hook runs before onShareComplete, so completion code runs after the
        // outcome has been handled.
        onShareSuccess(shareInfo, data);
        onShareComplete(shareInfo);
    }

    @Override
    public void onCancel(ShareInfo shareInfo) {
        onShareCancel(shareInfo);
        onShareComplete(shareInfo);
    }

    @Override
    public void onFailed(ShareInfo shareInfo, Throwable error) {
        onShareFailed(shareInfo, error);
        onShareComplete(shareInfo);
    }

    public void onPrepare(int type, String message) {
    }

    public void onError(Exception exception) {
    }

    public void onShareSuccess(ShareInfo info, Object data) {
    }

    public void onShareCancel(ShareInfo info) {
    }

    public void onShareFailed(ShareInfo info, Throwable throwable) {
    }

    @Override
    public void onAppNotInstalled() {
    }

    /**
     * Runs once after each success, cancel or failure, following that outcome's own hook.
     */
    public void onShareComplete(ShareInfo info) {
    }
}
