package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.vallenix.android.module.share.ShareInfo;

/**
 * One share channel of the share dialog: its icon and name, and how it hands a ShareInfo to its
 * app; the outcome goes to the listener.
 */
public abstract class ShareHandler {

    /** A channel's icon and name as the dialog's grid shows them. */
    public static final class IconInfo {
        public final int iconRes;
        public final String name;

        public IconInfo(int iconRes, String name) {
            this.iconRes = iconRes;
            this.name = name;
        }
    }

    /** Gives the ShareInfo to share, checked for the channel. */
    public interface ShareContent extends ShareHelper.ShareSource {
    }

    public final IconInfo iconInfo;

    public ShareHandler(IconInfo iconInfo) {
        this.iconInfo = iconInfo;
    }

    /** Whether the content must be made ready off the main thread before sharing. */
    public boolean needsPrepare() {
        return false;
    }

    public ShareInfo prepare(ShareContent content) throws Exception {
        return content.getShareInfo();
    }

    public abstract void share(Activity activity, ShareInfo shareInfo, ShareCallbacks.Listener listener);

    public static boolean isInstalled(Activity activity, String packageName) {
        try {
            activity.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts a share host activity with the info, or tells the listener that the app is missing. */
    public static void startHost(Activity activity, String packageName, Class<?> host, ShareInfo shareInfo,
                                 ShareCallbacks.Listener listener) {
        if (packageName != null && !isInstalled(activity, packageName)) {
            if (listener != null) {
                listener.onAppNotInstalled();
            }
            return;
        }
        ShareCallbackHolder.listener = listener;
        activity.startActivity(new android.content.Intent(activity, host)
                .putExtra(ShareInfo.class.getName(), shareInfo));
    }
}
