package unnamed;

import androidx.core.util.Consumer;

/** Keeps the CPU info that CpuInfoReader found on the monitor, for its "cpu" events. */
public final class CpuDeviceCallback implements Consumer<CpuInfo> {
    private final CpuMonitor monitor;

    public CpuDeviceCallback(CpuMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void accept(CpuInfo info) {
        monitor.cpuInfo = info;
    }
}
