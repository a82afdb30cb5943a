package unnamed;

import android.os.SystemClock;

/**
 * The GC count in the detector's window at the latest collection.
 */
public final class DetectRecord {
    public final int count;
    public final long time = SystemClock.elapsedRealtime();

    public DetectRecord(int count) {
        this.count = count;
    }
}
