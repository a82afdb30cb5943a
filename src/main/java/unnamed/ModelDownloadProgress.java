package unnamed;

import androidx.core.util.Consumer;

/** The model download's progress, in percent: only logged. */
public final class ModelDownloadProgress implements Consumer<Integer> {
    @Override
    public void accept(Integer percent) {
        CoroutineLauncher.logDebug("model download " + percent + "%");
    }
}
