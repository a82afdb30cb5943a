/*
 * Supplies a TFLite model file to an RxJava Single. If the file is already in the app's external
 * "models" directory it is emitted at once. Otherwise it is downloaded to a ".tmp" sibling, and
 * ModelDownloadCallback receives the temporary and final paths, the start time and the emitter.
 * The class also provides a string-joining helper and an error consumer.
 */
package unnamed;

import android.os.SystemClock;

import java.io.File;

import io.reactivex.SingleEmitter;

public final class ModelLoader implements SubscribeAction, ThrowingConsumer {

    /**
     * Appends the parts in the order s, i, s1, i1, s2 and returns the builder so callers can keep
     * appending.
     */
    public static StringBuilder joinParts(String s, int i, String s1, int i1, String s2) {
        return new StringBuilder(s).append(i).append(s1).append(i1).append(s2);
    }

    @Override
    public void accept(Object o) {
        // Only the type of the value is checked; nothing else is done with it.
        Throwable th = (Throwable) o;
    }

    @Override
    public void loadModel(SingleEmitter singleEmitter) {
        File externalFilesDir = com.blankj.utilcode.util.Utils.getApp().getExternalFilesDir("models");
        File file = new File(externalFilesDir, "question_detect_model_best_float16.tflite");
        if (FileHelper.isFileExists(file)) {
            singleEmitter.onSuccess(file);
        } else {
            // elapsedRealtime is monotonic, so a duration measured from this start time is
            // unaffected by wall-clock changes.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The download is written to a separate temporary name, so a partial file never
            // occupies the path that isFileExists checks.
            File file2 = new File(externalFilesDir, file.getName() + ".tmp");
            DownloadUtil.downloadFile("https://cdn.example/apps/download/question_detect_model_best_float16_20240426.apk", file2,
                    new ModelDownloadProgress(), new ModelDownloadErrorHandler(),
                    new ModelDownloadCallback(file2, file, elapsedRealtime, singleEmitter));
        }
    }
}
