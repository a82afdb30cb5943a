/*
 * Turns ProgressTarget events into calls on a BigImageLoader.Callback. A flag shared with the
 * loader records whether loading started, which decides if a ready file is reported as a cache
 * miss or a cache hit before onSuccess.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.github.piasy.biv.loader.glide.GlideLoaderException;

import java.io.File;

public final class GlideLoadCallback extends ProgressTarget {
    public final BigImageLoader.Callback callback;
    public final boolean[] cacheMiss;

    @Override
    public final void onLoadFinish() {
        callback.onFinish();
    }

    @Override
    public final void onLoadStart() {
        // A file that becomes ready without a preceding start event leaves this false and is
        // reported as a cache hit.
        cacheMiss[0] = true;
        callback.onStart();
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        GlideLoaderException exception = new GlideLoaderException(drawable);
        callback.onFail(exception);
    }

    @Override
    public final void onProgress(int progress) {
        callback.onProgress(progress);
    }

    @Override
    public final void onResourceReady(@NonNull File file) {
        super.onResourceReady(file);
        if (cacheMiss[0]) {
            callback.onCacheMiss(ImageTypes.detect(file), file);
        } else {
            callback.onCacheHit(ImageTypes.detect(file), file);
        }

        callback.onSuccess(file);
    }

    public GlideLoadCallback(String url, boolean[] cacheMiss, BigImageLoader.Callback callback) {
        super(url);
        this.cacheMiss = cacheMiss;
        this.callback = callback;
    }
}
