package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The QQ share of a local image once it is scaled and compressed: code 0 shares the compressed
 * file; any other code (1 no image, 2 no storage, 3 unreadable) shares without the image.
 */
public final class ScaleCompressShareTask extends ShareCompressListener {
    public final QQShareImageTask share;

    public ScaleCompressShareTask(QQShare qqShare, Bundle bundle, String title, String summary, IUiListener listener,
                                  Activity activity) {
        this.share = new QQShareImageTask(qqShare, bundle, title, summary, listener, activity);
    }

    @Override
    public void onResult(int code, ArrayList<String> paths) {
        share.share(code == 0 && paths != null && !paths.isEmpty() ? paths.get(0) : null);
    }
}
