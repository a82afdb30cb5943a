/*
 * A ShareDelegate.Callback that forwards the four listener events to a ShareListener. It adds an
 * onShareComplete hook, empty here, which subclasses can override.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.ShareListener;

/** Hands each outcome to the fragment's listener; a success also completes with the host's data. */
public class ShareCallbackWrapper implements ShareDelegate.Callback {
    public final ShareListener listener;

    public ShareCallbackWrapper(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ShareInfo shareInfo, Object data) {
        listener.onSuccess(shareInfo, data);
        // onShareComplete runs only after the listener's onSuccess has returned, and never for
        // cancel, failure or a missing app.
        onShareComplete(shareInfo, data);
    }

    @Override
    public void onCancel(ShareInfo shareInfo) {
        listener.onCancel(shareInfo);
    }

    @Override
    public void onFailed(ShareInfo shareInfo, Throwable error) {
        listener.onFailed(shareInfo, error);
    }

    @Override
    public void onAppNotInstalled() {
        listener.onAppNotInstalled();
    }

    /**
     * An override receives the same shareInfo and data that onSuccess was given.
     */
    @Override
    public void onShareComplete(ShareInfo shareInfo, Object extra) {
    }
}
