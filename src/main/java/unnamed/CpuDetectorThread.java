package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the task, then sleeps intervalMillis, until running is cleared; clearing it during the sleep
 * ends the thread without another run.
 */
public final class CpuDetectorThread extends Thread {
    public final AtomicBoolean running = new AtomicBoolean(true);
    private final Runnable task;
    private final long intervalMillis;

    public CpuDetectorThread(String name, Runnable task, long intervalMillis) {
        super(name);
        this.task = task;
        this.intervalMillis = intervalMillis;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (running.get()) {
            task.run();
            try {
                Thread.sleep(intervalMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
