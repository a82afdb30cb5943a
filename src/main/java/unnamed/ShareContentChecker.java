/*
 * Checks share content before it is used. getShareInfo() reads the ShareInfo of the ShareRequest
 * this object must be, then passes the thumbnail URL, the image URL and each entry of the image
 * list to rejectRemoteUrl. That method throws for any value starting with "http" and lets empty or
 * null values through.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;

public abstract class ShareContentChecker implements ShareHelper.ShareSource {
    public static void rejectRemoteUrl(String str) throws RequestAbortedException, ApiException {
        if (!TextUtils.isEmpty(str) && str.startsWith("http")) {
            ErrorCodes.REMOTE_URL.getClass();
            throw null;
        }
    }

    @Override
    public final ShareInfo getShareInfo() throws Exception {
        // The cast means getShareInfo only works when the object is a ShareRequest; any other
        // subclass gets ClassCastException.
        ShareInfo shareInfo = ((ShareRequest) this).shareInfo;
        rejectRemoteUrl(shareInfo.getThumbUrl());
        rejectRemoteUrl(shareInfo.getImageUrl());
        if (shareInfo.getImageUrlList() != null) {
            for (String str : shareInfo.getImageUrlList()) {
                rejectRemoteUrl(str);
            }
        }
        return shareInfo;
    }
}
