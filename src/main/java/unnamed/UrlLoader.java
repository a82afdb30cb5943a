package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads {@link URL}s by wrapping them in {@link UrlModel}s and delegating to an underlying
 * model loader for InputStreams.
 */
public final class UrlLoader implements ModelLoader2<URL, InputStream> {

    public final ModelLoader2<UrlModel, InputStream> delegate;

    public UrlLoader(ModelLoader2<UrlModel, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(@NonNull final URL url) {
        // Returning true unconditionally leaves the decision about whether a URL can really be
        // loaded to the delegate.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(
            @NonNull final URL url,
            final int width,
            final int height,
            @NonNull final LoadOptions options) {
        // A new UrlModel is made per request, and the delegate's LoadData is returned as is.
        UrlModel urlModel = new UrlModel(url);
        return delegate.buildLoadData(urlModel, width, height, options);
    }


    public static final class Factory implements ResourceLoader<URL, InputStream> {

        @Override
        public void clear() {
            // Nothing to do.
        }

        @NonNull
        @Override
        public ModelLoader2<URL, InputStream> load(
                final LoaderRegistry loaderRegistry) {
            // The inner loader is built on every load call, so each returned UrlLoader wraps
            // whatever loader the registry builds at that moment.
            ModelLoader2<UrlModel, InputStream> loader =
                    loaderRegistry.build(UrlModel.class, InputStream.class);
            return new UrlLoader(loader);
        }
    }
}
