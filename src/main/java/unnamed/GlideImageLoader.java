/*
 * Loads images into files through Glide and reports progress and outcome to a BigImageLoader
 * callback. Each request id owns at most one pending target: a new load for an id first clears the
 * old one, and cancel removes it. The constructor gives Glide an OkHttp client that carries a
 * progress interceptor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.File;
import java.util.HashMap;

import okhttp3.OkHttpClient;

public final class GlideImageLoader implements BigImageLoader {
    public final ImageRequestManager requestManager;
    public final HashMap pendingLoads;

    /**
     * An unknown or already finished id is a no-op; otherwise the target is dropped from the map
     * and cleared from the request manager.
     */
    public final synchronized void cancel(int requestId) {
        ProgressTarget target = (ProgressTarget) pendingLoads.remove(Integer.valueOf(requestId));
        if (target != null) {
            requestManager.clear(target);
            return;
        }

    }

    public final void load(int requestId, Uri uri, BigImageLoader.Callback request) {
        // A one-element array lets the callback set the cache-miss flag that this method created.
        final boolean[] cacheMiss = {false};
        GlideLoadCallback target = new GlideLoadCallback(uri.toString(), cacheMiss, request);

        // Clearing any earlier target for this id before registering the new one keeps one live
        // load per id.
        cancel(requestId);

        synchronized (this) {
            pendingLoads.put(requestId, target);
        }

        ImageRequestManager manager = requestManager;
        ImageRequestBuilder builder = new ImageRequestBuilder(manager.glide, manager, File.class, manager.context)
                .apply(ImageRequestManager.DOWNLOAD_OPTIONS);

        ImageRequestBuilder requestBuilder = builder.load(uri);
        // Only android.resource URIs get the builder's extra resource options.
        if ("android.resource".equals(uri.getScheme())) {
            requestBuilder = builder.applyResourceOptions(requestBuilder);
        }

        requestBuilder.into(target, null, requestBuilder, CallbackExecutors.DEFAULT);
    }

    public GlideImageLoader(Context context, OkHttpClient okHttpClient) {
        pendingLoads = new HashMap(3);
        com.bumptech.glide.a glide = com.bumptech.glide.a.a(context);

        OkHttpClient.Builder builder;
        // A supplied client keeps its settings through newBuilder; null falls back to a default
        // builder.
        if (okHttpClient != null) {
            builder = okHttpClient.newBuilder();
        } else {
            builder = new OkHttpClient.Builder();
        }

        // The interceptor is added at network level, so it applies to downloads that actually
        // reach the network.
        ProgressDispatcher dispatcher = new ProgressDispatcher();
        ProgressInterceptor interceptor = new ProgressInterceptor(dispatcher);
        builder.addNetworkInterceptor(interceptor);
        OkHttpClient client = builder.build();
        OkHttpUrlLoader.Factory glideUrlLoaderFactory = new OkHttpUrlLoader.Factory(client);
        glide.c.b().m(glideUrlLoaderFactory);
        requestManager = com.bumptech.glide.a.b(context).c(context);
    }
}
