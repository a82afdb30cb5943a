package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/** The share of a page: its listener also hears of the completed share with what the host gave back. */
public final class ShareDelegate {
    private ShareDelegate() {
    }

    public interface Callback extends ShareCallbacks.Listener {
        void onShareComplete(ShareInfo shareInfo, Object extra);
    }
}
