// Stand-in for the QQ open SDK (no registry serves it): takes the share's remote image once it
// is saved (code 0 with the file's path) and shares; without it (any other code) the share goes
// out without the image.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class QQShareImageTask {
    public final QQShare qqShare;
    public final Bundle bundle;
    public final String title;
    public final String summary;
    public final IUiListener listener;
    public final Activity activity;

    public QQShareImageTask(QQShare qqShare, Bundle bundle, String title, String summary, IUiListener listener,
                            Activity activity) {
        this.qqShare = qqShare;
        this.bundle = bundle;
        this.title = title;
        this.summary = summary;
        this.listener = listener;
        this.activity = activity;
    }

    /** Runs on the main thread. */
    public void onResult(int code, String path) {
        bundle.putString("imageUrl", null);
        share(code == 0 ? path : null);
    }

    /** Shares with the local image at localPath, or without an image where it is null. */
    public void share(String localPath) {
        if (localPath != null) {
            bundle.putString("imageLocalUrl", localPath);
        }
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        qqShare.doShareToQQ(activity, bundle, listener);
    }
}
