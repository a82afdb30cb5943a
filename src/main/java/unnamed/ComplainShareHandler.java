/*
 * A share channel that opens the "/complain/100" route with an encoded bizId that identifies the
 * shared content.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.vallenix.android.module.share.ShareInfo;

/** 举报: opens the complaint screen for the shared page. */
public final class ComplainShareHandler extends ShareHandler {
    public final String key;

    public ComplainShareHandler(IconInfo iconInfo, String key) {
        super(iconInfo);
        this.key = key;
    }

    @Override
    public final void share(Activity activity, ShareInfo shareInfo, ShareCallbacks.Listener listener) {
        // Example: a lecture id of 42 gives bizId "42". With id 0, the jump URL is used instead,
        // and Uri.encode escapes its "?", "&" and "/" so they do not break the route's query.
        String bizId = shareInfo.getUserLectureId() != 0 ? String.valueOf(shareInfo.getUserLectureId()) : shareInfo.getJumpUrl();
        Router.getInstance().open(activity, "/complain/100?bizId=" + Uri.encode(bizId), 0);
    }
}
