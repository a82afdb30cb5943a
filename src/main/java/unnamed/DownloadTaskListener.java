/*
 * Ends a welcome-audio download on the main thread, whatever thread the task finishes on: the
 * download's key is removed from the manager's runningKeys, and then the callback is told of
 * success or failure. Posting both steps through the main looper keeps the set and the callback on
 * that one thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.downloader.FileMeta;

/**
 * Ends a welcome-audio download: the key is no longer running, and the callback hears of it on
 * the main thread.
 */
public final class DownloadTaskListener implements TaskListener {
    public final AudioDownloadManager manager;
    public final long key;
    public final String filePath;
    public final FileMeta fileMeta;
    public final DownloadCallback callback;
    public final String name;
    public final String url;

    public DownloadTaskListener(AudioDownloadManager manager, long key, String filePath, FileMeta fileMeta,
                                DownloadCallback callback, String name, String url) {
        this.manager = manager;
        this.key = key;
        this.filePath = filePath;
        this.fileMeta = fileMeta;
        this.callback = callback;
        this.name = name;
        this.url = url;
    }

    @Override
    public void onSuccess() {
        new Handler(Looper.getMainLooper()).post(() -> {
            manager.runningKeys.remove(key);
            callback.onDownloadSuccess();
        });
    }

    @Override
    public void onFailure(Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            manager.runningKeys.remove(key);
            // The message names the entry and its url, so name "Morning" with url "a.mp3" gives
            // "Morning (a.mp3)", and error stays attached as the cause.
            callback.onDownloadFailed(new DownloadException(name + " (" + url + ")", error));
        });
    }
}
