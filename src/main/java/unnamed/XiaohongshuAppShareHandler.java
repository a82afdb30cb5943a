/*
 * Opens the Xiaohongshu app's explore page instead of posting the content; a missing app is
 * reported before anything starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.vallenix.android.module.share.ShareInfo;

/** 小红书: opens the Xiaohongshu app, or tells the listener that it is missing. */
public final class XiaohongshuAppShareHandler extends ShareHandler {
    public XiaohongshuAppShareHandler(IconInfo iconInfo) {
        super(iconInfo);
    }

    @Override
    public final void share(Activity activity, ShareInfo shareInfo, ShareCallbacks.Listener listener) {
        // The package check comes first, so a missing app never reaches startActivity.
        if (!isInstalled(activity, "com.xingin.xhs")) {
            listener.onAppNotInstalled();
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://home/explore")));
        // Success is reported as soon as the app is launched, with the ShareInfo passed back
        // untouched.
        listener.onSuccess(shareInfo, null);
    }
}
