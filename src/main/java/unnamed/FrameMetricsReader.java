package unnamed;

import android.view.FrameMetrics;

/**
 * Helper for reading a {@link FrameMetrics} value.
 */
public final class FrameMetricsReader {
    public static long getFrameTiming(FrameMetrics frameMetrics) {
        // FrameMetrics and getMetric need API 24; the raw long is returned unchanged.
        return frameMetrics.getMetric(6);
    }
}
