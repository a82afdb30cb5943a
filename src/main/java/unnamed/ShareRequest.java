package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/** The content of one channel of a ShareFragment: the ShareInfo in the fragment's arguments. */
public final class ShareRequest implements ShareHandler.ShareContent {
    public final ShareInfo shareInfo;

    public ShareRequest(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
