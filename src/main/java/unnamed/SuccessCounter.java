package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class SuccessCounter implements Consumer {
    public final AtomicInteger successCount;

    public SuccessCounter(AtomicInteger successCount) {
        this.successCount = successCount;
    }

    /**
     * Non-File arguments throw ClassCastException. The atomic increment never loses a count when
     * callbacks arrive concurrently.
     */
    @Override
    public final void accept(Object file) {
        File it = (File) file;
        AtomicInteger count = this.successCount;
        count.incrementAndGet();
    }
}
