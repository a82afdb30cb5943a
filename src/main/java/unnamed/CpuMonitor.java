/*
 * Samples CPU load while the app is in the foreground and logs a report for each page that paused
 * under heavy load. The constructor wires three parts. An app-status listener stops the detector
 * thread and clears the shared CpuStatistics on each transition, starting a fresh thread and
 * statistics only on foreground. An activity-lifecycle callback reads and clears those statistics
 * on every pause. A separate thread reads device CPU info and passes it to a CpuDeviceCallback
 * that holds this monitor. The statistics counters are always reset while holding the statistics'
 * lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.util.CpuStatistics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class CpuMonitor {
    /**
     * Read by the pause report; while it is null, the report omits model and coreNum.
     */
    public CpuInfo cpuInfo;
    /**
     * Replaced on each foreground; the previous thread is only asked to stop by clearing its
     * running flag.
     */
    public CpuDetectorThread monitorThread;
    /**
     * Replaced on each foreground; the pause handler summarises it and clears it.
     */
    public CpuStatistics statistics;

    public CpuMonitor() {
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public final void onForeground(Activity activity) {
                CpuDetectorThread monitorThread = CpuMonitor.this.monitorThread;
                if (monitorThread != null) {
                    monitorThread.running.set(false);
                }
                CpuStatistics statistics = CpuMonitor.this.statistics;
                if (statistics != null) {
                    // Ends the old subscription first, then zeroes the counters and samples under
                    // the lock.
                    Disposable disposable = statistics.subscription;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    ReentrantLock lock = statistics.lock;
                    lock.lock();
                    try {
                        statistics.peakCpu = 0;
                        statistics.lastSampleTime = 0;
                        statistics.sampleCount = 0;
                        statistics.samples.clear();
                    } finally {
                        lock.unlock();
                    }
                }

                // Fresh statistics mean the next pause summarises only samples taken in this
                // foreground period.
                CpuMonitor.this.statistics = new CpuStatistics();
                CpuMonitor.this.monitorThread = new CpuDetectorThread(
                        "CpuDetector",
                        new CpuDetectorTask(CpuMonitor.this, 2),
                        3000L);
                CpuMonitor.this.monitorThread.start();
            }

            @Override
            public final void onBackground(Activity activity) {
                CpuDetectorThread monitorThread = CpuMonitor.this.monitorThread;
                if (monitorThread != null) {
                    monitorThread.running.set(false);
                }

                CpuStatistics statistics = CpuMonitor.this.statistics;
                if (statistics != null) {
                    Disposable disposable = statistics.subscription;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    ReentrantLock lock = statistics.lock;
                    lock.lock();
                    try {
                        statistics.peakCpu = 0;
                        statistics.lastSampleTime = 0;
                        statistics.sampleCount = 0;
                        statistics.samples.clear();
                    } finally {
                        lock.unlock();
                    }
                }
            }
        });

        ActivityUtils.addActivityLifecycleCallbacks(new Utils.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityPaused(Activity activity) {
                int avg;

                Intrinsics.checkNotNullParameter(activity, "activity");
                CpuStatistics cpuStatistics = CpuMonitor.this.statistics;
                if (cpuStatistics != null) {
                    int peakCpu = cpuStatistics.peakCpu;
                    int sampleCount = cpuStatistics.sampleCount;
                    if (sampleCount == 0) {
                        avg = 0;
                    } else {
                        // The average is lastSampleTime over sampleCount, e.g. 300 / 4 = 75,
                        // truncated by the int cast.
                        avg = (int) (cpuStatistics.lastSampleTime / sampleCount);
                    }

                    // The values were copied above, so this reset does not change the report built
                    // below.
                    ReentrantLock lock = cpuStatistics.lock;
                    lock.lock();
                    try {
                        cpuStatistics.peakCpu = 0;
                        cpuStatistics.lastSampleTime = 0;
                        cpuStatistics.sampleCount = 0;
                        cpuStatistics.samples.clear();
                    } finally {
                        lock.unlock();
                    }

                    // With a zero peak nothing is logged, whatever the average is.
                    if (peakCpu == 0) {
                        return;
                    }

                    // Either threshold is enough: avg 30 with max 70 is logged, while avg 40 with
                    // max 45 is not.
                    if (avg >= 50 || peakCpu >= 50) {
                        Map<String, String> map = new LinkedHashMap<>();
                        map.put("avg", String.valueOf(avg));
                        map.put("max", String.valueOf(peakCpu));
                        map.put("page", activity.getClass().getName());

                        CpuInfo info = CpuMonitor.this.cpuInfo;
                        // page, avg and max are always present; model and coreNum are added only
                        // when cpuInfo is non-null.
                        if (info != null) {
                            map.put("model", info.model);
                            CpuInfo info2 = CpuMonitor.this.cpuInfo;
                            if (info2 != null) {
                                map.put("coreNum", String.valueOf(info2.coreCount));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("cpuInfo");
                                throw null;
                            }
                        }

                        // The data travels in a marker tagged "cpu", and the log message itself is
                        // empty.
                        AppLogger.logger.debug(ExternalMarker.create("cpu", map), "");
                    }
                }
            }
        });

        // CpuInfoReader runs on its own named thread, so the constructor returns without waiting
        // for the device info.
        CpuDeviceCallback deviceCallback = new CpuDeviceCallback(this);
        new Thread(new CpuInfoReader(deviceCallback), "CpuDeviceUtil.getCpuInfo").start();
    }
}
