/*
 * Turns a UrlModel into load data backed by an HttpUrlFetcher. Each Factory owns one ModelCache
 * and gives it to every loader it creates. buildLoadData replaces an incoming model with an equal
 * cached one, or caches it, then passes the TIMEOUT option to the fetcher.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class HttpUrlLoader implements ModelLoader2 {


    @Nullable
    public final ModelCache<UrlModel, UrlModel> modelCache;

    public HttpUrlLoader(@Nullable ModelCache<UrlModel, UrlModel> modelCache) {
        this.modelCache = modelCache;
    }


    public static final class Factory implements ResourceLoader<UrlModel, InputStream> {
        /**
         * One cache per factory, shared by every loader that factory builds.
         */
        public final ModelCache<UrlModel, UrlModel> modelCache = new ModelCache<>();

        @NonNull
        @Override
        public final ModelLoader2<UrlModel, InputStream> load(LoaderRegistry multiFactory) {
            return new HttpUrlLoader(modelCache);
        }

        @Override
        public final void clear() {
            // Do nothing.
        }
    }

    /**
     * Requests that do not set this option use 2500.
     */
    public static final Option<Integer> TIMEOUT =
            Option.withDefault(
                    2500,
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    @Override
    public final ModelLoader2.LoadData buildLoadData(@NonNull Object model, int width, int height,
                                                     @NonNull RequestOptions options) {
        // Reuse an equal model already held in the cache, otherwise remember this one.
        UrlModel urlModel = (UrlModel) model;
        if (modelCache != null) {
            ModelCache.Key key = ModelCache.Key.obtain(urlModel);
            MemoryCache cache = modelCache.cache;
            Object cached = cache.get(key);
            // The key used for the lookup goes back into the shared pool under its lock, so a
            // separate key is obtained for the put below.
            ArrayDeque queue = ModelCache.Key.QUEUE;
            synchronized (queue) {
                queue.offer(key);
            }
            UrlModel cachedModel = (UrlModel) cached;
            if (cachedModel == null) {
                cache.put(ModelCache.Key.obtain(urlModel), urlModel);
            } else {
                urlModel = cachedModel;
            }
        }

        int timeout = options.get(TIMEOUT).intValue();
        return new ModelLoader2.LoadData<>(urlModel, new HttpUrlFetcher(urlModel, timeout));
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        // Accepts every model, so buildLoadData's cast assumes callers pass only UrlModel
        // instances.
        return true;
    }
}
