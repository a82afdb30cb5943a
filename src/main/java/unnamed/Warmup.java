package unnamed;

import kotlinx.coroutines.Dispatchers;

/**
 * Loads the coroutines' background dispatchers on a background thread at start, so the first
 * screen's coroutines do not pay for it on the main thread.
 */
public final class Warmup {
    public Warmup() {
        Thread thread = new Thread(() -> {
            Dispatchers.getIO();
            Dispatchers.getDefault();
        }, "CoroutinesWarmup");
        thread.setDaemon(true);
        thread.start();
    }
}
