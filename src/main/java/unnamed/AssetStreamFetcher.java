/*
 * Glide fetcher that reads an asset file as an InputStream: loadResource opens the path through
 * AssetManager, close closes that same stream, and getDataClass reports InputStream as the
 * produced type.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamFetcher extends AssetPathFetcher {
    public AssetStreamFetcher(AssetManager assets, String assetPath) {
        super(assets, assetPath);
    }

    @Override
    public final Object loadResource(final AssetManager assetManager, final String path) throws IOException {
        return assetManager.open(path);
    }

    @Override
    public final void close(final Object o) throws IOException {
        ((InputStream)o).close();
    }

    @NonNull
    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
