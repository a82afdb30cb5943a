/*
 * Share handler for one external app. isAppInstalled looks up the app's package name through
 * PackageManager. share launches the app's home deep link from the application context. It reports
 * completion to the callback as soon as startActivity returns, with null as the second argument,
 * and puts no ShareInfo content into the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.module.share.ShareInfo;

public final class XiaohongshuShareHandler extends BaseShareHandler {
    public XiaohongshuShareHandler(BaseShareHandler.ShareContext shareContext) {
        super(shareContext);
    }

    @Override
    public final boolean isAppInstalled() {
        Context context = BaseRuntime.getRuntime().application;
        try {
            // Flag 0 matches only packages that are currently installed.
            context.getPackageManager().getApplicationInfo("com.xingin.xhs", 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    @Override
    public final void share(ShareInfo shareInfo, BaseShareHandler.ShareCallback callback) {
        Context context = BaseRuntime.getRuntime().application;
        // If no installed activity handles this deep link, startActivity throws
        // ActivityNotFoundException and the callback is never reached.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://home/explore"));
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        callback.onShareFinished(shareInfo, null);
    }
}
