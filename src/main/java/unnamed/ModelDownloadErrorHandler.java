package unnamed;

import androidx.core.util.Consumer;

/** A failed model download is logged; the focus box then waits for its timeout. */
public final class ModelDownloadErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        CoroutineLauncher.logError("model download failed", error);
    }
}
