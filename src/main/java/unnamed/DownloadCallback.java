package unnamed;

import java.io.File;

/** Told when a dynamic resource's download ends: the file, or what went wrong. */
public interface DownloadCallback {
    void onSuccess(File file);

    void onError(Throwable throwable);
}
