/*
 * Holds two unrelated static helpers. One reads a frame's swap-buffers duration from FrameMetrics.
 * The other fails a CompletableFuture with a Retrofit HttpException, so its waiters see that
 * error.
 */
package unnamed;

import android.view.FrameMetrics;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class FutureUtils {

    public static long getFrameMetric(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);
    }

    public static void completeWithError(
        CompletableFuture completableFuture,
        HttpException httpException
    ) {
        completableFuture.completeExceptionally(httpException);
    }
}
