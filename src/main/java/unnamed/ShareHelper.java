package unnamed;

import com.vallenix.android.module.share.ShareInfo;

/** Where a share channel gets its ShareInfo from. */
public final class ShareHelper {
    private ShareHelper() {
    }

    public interface ShareSource {
        ShareInfo getShareInfo() throws Exception;
    }
}
