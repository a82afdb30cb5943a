/*
 * Loads a Lottie composition from a named asset synchronously, calling
 * DynamicLottieLoader.fromAssetSyncIntercept with the view's context. Because it is a Callable,
 * whoever runs it gets the loader's result back as a plain Object. Each branch differs only in the
 * cache key it passes.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.vallenix.android.lib.dynamic.res.loader.DynamicLottieLoader;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieAssetLoader implements Callable {

    public final LottieAnimationView animationView;
    public final String assetName;

    public LottieAssetLoader(LottieAnimationView lottieAnimationView, String assetName) {

        this.animationView = lottieAnimationView;

        this.assetName = assetName;
    }

    @Override
    public final Object call() {

        // A cache key is only passed when the view caches its compositions
        if (this.animationView.m) {
            Context context = this.animationView.getContext();
            HashMap hashMap = LottieTaskCache.taskCache;
            // For example, the asset name loading.json gives the key asset_loading.json.
            StringBuilder sb = new StringBuilder();
            sb.append("asset_");
            sb.append(this.assetName);
            return DynamicLottieLoader.fromAssetSyncIntercept(context, this.assetName, sb.toString());
        }
        Context context2 = this.animationView.getContext();
        HashMap hashMap2 = LottieTaskCache.taskCache;
        // Passing null means the loader gets no cache key for this asset.
        return DynamicLottieLoader.fromAssetSyncIntercept(context2, this.assetName, null);
    }
}
