package unnamed;

import android.content.Context;

import com.github.piasy.biv.loader.glide.GlideImageLoader;

import okhttp3.OkHttpClient;

/** The big-image viewer's loader: Glide, fetching through the given OkHttp client. */
public final class NetworkImageLoader extends GlideImageLoader {
    public NetworkImageLoader(Context context, OkHttpClient client) {
        super(context, client);
    }
}
