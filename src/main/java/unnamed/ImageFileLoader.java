package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a share's remote image into a local file, for the share hosts that hand their apps a
 * local path. The download runs on a worker thread and the caller waits for it.
 */
public final class ImageFileLoader {
    public static final ImageFileLoader INSTANCE = new ImageFileLoader();

    private ImageFileLoader() {
    }

    /**
     * Gives the path of the downloaded copy in the app's external files folder, or "" (as for a
     * share without an image) when the image can't be had.
     */
    public String load(Context context, String url) {
        File file = new File(context.getExternalFilesDir(null), "share_" + System.currentTimeMillis() + ".png");
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            executor.submit(() -> DownloadUtil.downloadFile(url, file, percent -> { }, error -> { }, () -> { })).get();
        } catch (InterruptedException | ExecutionException e) {
            return "";
        } finally {
            executor.shutdown();
        }
        return file.exists() ? file.getAbsolutePath() : "";
    }
}
