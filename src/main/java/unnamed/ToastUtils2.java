package unnamed;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Short toasts, and the plain file download of the dynamic resources.
 */
public final class ToastUtils2 {

    public static void show(CharSequence text) {
        ToastUtils.showShort(text);
    }

    /**
     * Downloads url into target, on the calling thread: the body goes to target + ".tmp" first,
     * which then replaces target. onSuccess runs when target holds the body; onError gets the failure
     * (an HTTP status other than 2xx included) and target is left as it was.
     */
    public static void download(OkHttpClient client, String name, String url, File target,
                                Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        File tmp = new File(target.getPath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download " + name + " failed: HTTP " + response.code());
            }
            try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
                sink.writeAll(body.source());
            }
            if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
                throw new IOException("cannot move " + tmp + " to " + target);
            }
            onSuccess.invoke();
        } catch (IOException | RuntimeException e) {
            tmp.delete();
            onError.invoke(e);
        }
    }
}
