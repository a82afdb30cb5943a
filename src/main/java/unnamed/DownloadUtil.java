/*
 * Downloads a URL into a local file with progress reporting. downloadFile makes a blocking request
 * through the shared client and streams the body into a temporary sibling file, reporting whole
 * percentages. It then renames that file onto the target and runs the completion callback; on any
 * failure it deletes the temporary file and passes the error on. observeDownload wraps a
 * DownloadOnSubscribe for the URL and file in a throttled observable on the computation scheduler.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableThrottleFirstTimed;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class DownloadUtil {
    public static ObservableThrottleFirstTimed observeDownload(@NonNull final File localFile, @NonNull final String url) {
        ObservableCreate create = new ObservableCreate<>(new DownloadOnSubscribe(url, localFile));
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Throttle-first passes one item, then drops any that arrive within the next 250 ms, which
        // limits how often subscribers see progress updates.
        return new ObservableThrottleFirstTimed<>(create, 250L, unit, scheduler);
    }

    public static void downloadFile(@NonNull String url, @NonNull File localFile, Consumer<Integer> progressConsumer, Consumer<Throwable> errorConsumer, Runnable completeRunnable) {
        Source source = null;
        BufferedSink sink = null;
        File tmpFile = null;
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = RetrofitClient.getInstance().provideClient().newCall(request).execute();
            // Any status outside 2xx, for example 404 (404 / 100 = 4), closes the response and
            // throws; the catch block hands the exception to errorConsumer.
            if (response.code() / 100 != 2) {
                response.close();
                throw new RuntimeException(response.message());
            }
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            source = body.source();
            // The temporary file sits in the target's canonical directory under the target name
            // plus the current millis, so partial data never appears under the final name.
            tmpFile = new File(localFile.getCanonicalFile().getParentFile(), localFile.getName() + System.currentTimeMillis());
            sink = Okio.buffer(Okio.sink(tmpFile));
            Buffer sinkBuffer = sink.buffer();
            long totalRead = 0;
            long read;
            // Each pass reads up to 8192 bytes straight into the sink's buffer, and emit writes
            // them out, so the buffer stays small.
            while ((read = source.read(sinkBuffer, 8192)) != -1) {
                sink.emit();
                totalRead += read;
                // An unknown length (-1) or zero reports no progress. Otherwise, 4096 of 16384
                // bytes gives 409600 / 16384 = 25; the product is taken in long before the int
                // cast.
                if (contentLength > 0) {
                    progressConsumer.accept((int) (totalRead * 100 / contentLength));
                }
            }
            sink.flush();
            tmpFile.renameTo(localFile);
            completeRunnable.run();
        } catch (Exception e) {
            e.printStackTrace();
            if (null != tmpFile) {
                tmpFile.delete();
            }
            errorConsumer.accept(e);
        } finally {
            try {
                if (null != sink) sink.close();
            } catch (Exception ignore) {
            }
            try {
                if (null != source) source.close();
            } catch (Exception ignore) {
            }
        }
    }
}
