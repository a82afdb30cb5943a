package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The QQ share of a local image once it is scaled and compressed: code 0 shares the compressed
 * file; any other code (1 no image, 2 no storage, 3 unreadable) shares without the image.
 */
public final class ScaleCompressShareTask extends ShareCompressListener {
    public final QQShare qqShare;
    public final Bundle bundle;
    public final String title;
    public final String summary;
    public final ColorResolver listener;
    public final Activity activity;

    public ScaleCompressShareTask(QQShare qqShare, Bundle bundle, String title, String summary, ColorResolver listener,
                                  Activity activity) {
        this.qqShare = qqShare;
        this.bundle = bundle;
        this.title = title;
        this.summary = summary;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, ArrayList<String> paths) {
        if (code == 0 && paths != null && !paths.isEmpty()) {
            bundle.putString("imageLocalUrl", paths.get(0));
        }
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        qqShare.doShareToQQ(activity, bundle, listener);
    }
}
