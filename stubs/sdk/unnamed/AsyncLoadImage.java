// Stand-in for the QQ open SDK (no registry serves it): saves a share's remote image into
// cacheDir on its own thread, then tells the callback on the main thread (0 and the file's path,
// or 3 when the image could not be fetched).
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class AsyncLoadImage {
    /** Where the images are saved, ending in "/". */
    public static String cacheDir;
    public final WeakReference<Activity> activityRef;
    public long startTime;
    public String imageUrl;
    public QQShareImageTask callback;

    public final Runnable saveTask = () -> {
        String path = null;
        try {
            File file = ShareUtils.prepareFile(cacheDir + Integer.toHexString(imageUrl.hashCode()));
            try (InputStream in = new URL(imageUrl).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            path = file.getAbsolutePath();
            OpenLog.verbose("AsynLoadImg", "saved in " + (System.currentTimeMillis() - startTime) + " ms");
        } catch (IOException e) {
            OpenLog.logException("AsynLoadImg", "save " + imageUrl, e);
        }
        String saved = path;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(saved == null ? 3 : 0, saved));
    };

    public AsyncLoadImage(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
