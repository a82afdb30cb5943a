package unnamed;

import java.io.File;

/**
 * Told when a download ends. The dynamic-resource downloader hands over the file or the error;
 * the welcome-audio downloader only tells success or the failure.
 */
public interface DownloadCallback {
    default void onSuccess(File file) {
    }

    default void onError(Throwable throwable) {
    }

    default void onDownloadSuccess() {
    }

    default void onDownloadFailed(DownloadException downloadException) {
    }
}
