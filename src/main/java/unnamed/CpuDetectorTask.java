package unnamed;

import android.os.Process;
import android.os.SystemClock;

import com.vallenix.android.util.CpuStatistics;

import io.reactivex.ObservableEmitter;

/**
 * One CPU sample of this process: the CPU time it used since the previous run, as a percentage of
 * the wall time times the number of cores, handed to the monitor's statistics. The first run only
 * takes the starting point. decimals is unused here (samples are whole percentages).
 */
public final class CpuDetectorTask implements Runnable {
    private final CpuMonitor monitor;
    private long lastCpuMillis = -1;
    private long lastWallMillis;

    public CpuDetectorTask(CpuMonitor monitor, int decimals) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        long cpu = Process.getElapsedCpuTime();
        long wall = SystemClock.elapsedRealtime();
        if (lastCpuMillis >= 0 && wall > lastWallMillis) {
            int cores = Math.max(1, java.lang.Runtime.getRuntime().availableProcessors());
            int percent = (int) ((cpu - lastCpuMillis) * 100 / ((wall - lastWallMillis) * cores));
            CpuStatistics statistics = monitor.statistics;
            ObservableEmitter<Integer> samples = statistics == null ? null : statistics.cpuSamples;
            if (samples != null) {
                samples.onNext(Math.max(0, Math.min(100, percent)));
            }
        }
        lastCpuMillis = cpu;
        lastWallMillis = wall;
    }
}
