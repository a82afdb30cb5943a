/*
 * Consumer that replaces the detector's lastRecord with a new DetectRecord for each count, so each
 * record also stamps the elapsed realtime at which it arrived.
 */
package unnamed;

import com.vallenix.android.util.GcFrequencyDetector;

import io.reactivex.functions.Consumer;

/**
 * Keeps the latest GC count on the detector.
 */
public final class DetectHandler implements Consumer<Integer> {

    public final GcFrequencyDetector detector;

    public DetectHandler(GcFrequencyDetector detector) {
        this.detector = detector;
    }

    @Override
    public void accept(Integer count) {
        detector.lastRecord = new DetectRecord(count);
    }
}
