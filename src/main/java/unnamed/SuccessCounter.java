/*
 * Consumer that ignores the file it receives and atomically adds one to a shared counter. Several
 * threads can therefore count accepted files into the same AtomicInteger.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.util.Consumer;

public final class SuccessCounter implements Consumer<File> {
    public final AtomicInteger successCount;

    public SuccessCounter(AtomicInteger successCount) {
        this.successCount = successCount;
    }

    @Override
    public final void accept(File file) {
        File it = (File) file;
        AtomicInteger count = this.successCount;
        count.incrementAndGet();
    }
}
