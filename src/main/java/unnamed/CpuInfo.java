package unnamed;

/** The device's CPU: its name (the "Hardware" line of /proc/cpuinfo) and its number of cores. */
public final class CpuInfo {
    public final String model;
    public final int coreCount;

    public CpuInfo(String model, int coreCount) {
        this.model = model;
        this.coreCount = coreCount;
    }
}
