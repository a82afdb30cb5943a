/*
 * Finishes a model download: logs its elapsed time, then moves the temp file to its final name and
 * succeeds the emitter with it, or fails the emitter if the move fails.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;

import io.reactivex.SingleEmitter;

/** The downloaded model takes its final name and is handed on. */
public final class ModelDownloadCallback implements Runnable {
    public final File tmpFile;
    public final File file;
    public final long startTime;
    public final SingleEmitter emitter;

    public ModelDownloadCallback(File tmpFile, File file, long startTime, SingleEmitter emitter) {
        this.tmpFile = tmpFile;
        this.file = file;
        this.startTime = startTime;
        this.emitter = emitter;
    }

    @Override
    public void run() {
        // startTime must come from SystemClock.elapsedRealtime for this difference to mean
        // anything.
        CoroutineLauncher.logCost(SystemClock.elapsedRealtime() - startTime, "model download");
        // renameTo returns false instead of throwing.
        if (tmpFile.renameTo(file)) {
            emitter.onSuccess(file);
        } else {
            emitter.onError(new IllegalStateException("cannot move " + tmpFile + " to " + file));
        }
    }
}
