/*
 * Collects per-frame rendering timings from activity windows into histograms keyed by whole
 * milliseconds. The constructor picks FrameMetricsRecorder on API 24 and up and FrameMetricsNoop
 * below that, so callers make the same start and stop calls on every version. startRecording
 * attaches one shared listener to the window, with callbacks delivered on a background
 * HandlerThread created on first use. Each frame then adds one count per enabled metric.
 * stopRecording detaches the listener and returns the live arrays.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import androidx.annotation.RequiresApi;
import androidx.core.app.ComponentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class FrameMetricsMonitor {
    public final FrameMetricsNoop aggregator;

    @RequiresApi(api = 24)
    public static final class FrameMetricsRecorder extends FrameMetricsNoop {
        /**
         * These are static, so all recorder instances share one thread and one handler.
         */
        public static Handler handler;
        public static HandlerThread handlerThread;
        public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
        /**
         * There is one histogram slot for each metric index from 0 to 8. A slot is allocated only
         * when its bit is set in metricsMask; otherwise it stays null, and incrementCount ignores
         * null slots.
         */
        public final SparseIntArray[] frameCounts = new SparseIntArray[9];
        /**
         * Bit i enables frameCounts[i]. With the value 1, only index 0, the slot fed by
         * TotalDurationMetric, is allocated and updated.
         */
        public final int metricsMask = 1;
        /**
         * A single listener instance serves every activity, which lets stopRecording remove it
         * from a window by identity.
         */
        public final FrameMetricsRecorder.FrameListener frameListener = new FrameMetricsRecorder.FrameListener();

        // Rounds the nanosecond duration to milliseconds and counts it in that bucket
        public static void incrementCount(SparseIntArray sparseIntArray, long j) {
            if (sparseIntArray != null) {
                // Adding half a millisecond before the integer division rounds to the nearest
                // millisecond. For example, 16,600,000 ns goes to bucket 17 and 16,400,000 ns goes
                // to bucket 16. Negative durations are dropped by the check below.
                int coerceAtLeast = (int) ((500000 + j) / 1000000);
                if (j < 0) {
                    return;
                }
                sparseIntArray.put(coerceAtLeast, sparseIntArray.get(coerceAtLeast) + 1);
            }
        }

        @Override
        public void startRecording(ComponentActivity activity) {
            // The first call on any instance creates the thread and binds the handler to its
            // looper, and later calls reuse both.
            if (handlerThread == null) {
                HandlerThread handlerThread2 = new HandlerThread("FrameMetricsAggregator");
                handlerThread = handlerThread2;
                handlerThread2.start();
                handler = new Handler(handlerThread.getLooper());
            }
            // Existing arrays are kept, so counts build up across activities and across repeated
            // start calls.
            for (int i = 0; i <= 8; i++) {
                if (this.frameCounts[i] == null && (this.metricsMask & (1 << i)) != 0) {
                    this.frameCounts[i] = new SparseIntArray();
                }
            }
            // Frame callbacks arrive on the background handler, so the histograms are written off
            // the main thread.
            activity.getWindow().addOnFrameMetricsAvailableListener(this.frameListener, handler);
            // A weak reference keeps this list from holding a finished activity in memory.
            this.activities.add(new WeakReference<>(activity));
        }

        @Override
        public SparseIntArray[] stopRecording(ComponentActivity activity) {
            Iterator<WeakReference<Activity>> it = this.activities.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // Referents are compared by identity and only the first match is removed. Breaking
                // right after the removal stops the iterator before it would see the modified
                // list.
                if (((WeakReference) next).get() == activity) {
                    this.activities.remove(next);
                    break;
                }
            }
            activity.getWindow().removeOnFrameMetricsAvailableListener(this.frameListener);
            // The same arrays are returned, neither copied nor reset, so they keep growing if
            // other windows are still recorded.
            return this.frameCounts;
        }

        @RequiresApi(api = 24)
        public class FrameListener implements Window.OnFrameMetricsAvailableListener {
            @Override
            public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
                FrameMetricsRecorder aggregator = FrameMetricsRecorder.this;
                // Each metric is gated by its own mask bit and written to the matching index. Bit
                // 64 feeds index 6 and is checked before bit 32, which feeds index 5.
                if ((aggregator.metricsMask & 1) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator.frameCounts[0], TotalDurationMetric.get(frameMetrics));
                }
                FrameMetricsRecorder aggregator2 = FrameMetricsRecorder.this;
                if ((aggregator2.metricsMask & 2) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator2.frameCounts[1], InputDurationMetric.get(frameMetrics));
                }
                FrameMetricsRecorder aggregator3 = FrameMetricsRecorder.this;
                if ((aggregator3.metricsMask & 4) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator3.frameCounts[2], LayoutMeasureDurationMetric.get(frameMetrics));
                }
                FrameMetricsRecorder aggregator4 = FrameMetricsRecorder.this;
                if ((aggregator4.metricsMask & 8) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator4.frameCounts[3], DrawDurationMetric.get(frameMetrics));
                }
                FrameMetricsRecorder aggregator5 = FrameMetricsRecorder.this;
                if ((aggregator5.metricsMask & 16) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator5.frameCounts[4], SyncDurationMetric.get(frameMetrics));
                }
                FrameMetricsRecorder aggregator6 = FrameMetricsRecorder.this;
                if ((aggregator6.metricsMask & 64) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator6.frameCounts[6], hh.a(frameMetrics));
                }
                FrameMetricsRecorder aggregator7 = FrameMetricsRecorder.this;
                if ((aggregator7.metricsMask & 32) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator7.frameCounts[5], FrameMetricsReader.getFrameTiming(frameMetrics));
                }
                FrameMetricsRecorder aggregator8 = FrameMetricsRecorder.this;
                if ((aggregator8.metricsMask & 128) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator8.frameCounts[7], DelayDurationMetric.get(frameMetrics));
                }
                FrameMetricsRecorder aggregator9 = FrameMetricsRecorder.this;
                if ((aggregator9.metricsMask & 256) != 0) {
                    FrameMetricsRecorder.incrementCount(aggregator9.frameCounts[8], AnimationDurationMetric.get(frameMetrics));
                }
            }
        }
    }

    public FrameMetricsMonitor() {
        // The SDK check means the API 24 recorder is never created on older devices, where the
        // no-op is used instead.
        this.aggregator = Build.VERSION.SDK_INT >= 24 ? new FrameMetricsRecorder() : new FrameMetricsNoop();
    }

    public static class FrameMetricsNoop {
        public void startRecording(ComponentActivity activity) {
        }

        /**
         * On devices below API 24, callers get null here instead of arrays.
         */
        public SparseIntArray[] stopRecording(ComponentActivity activity) {
            return null;
        }
    }

}
