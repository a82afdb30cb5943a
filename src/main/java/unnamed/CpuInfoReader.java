/*
 * Runs on whatever thread calls run, and the callback gets a CpuInfo even when reading fails.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.vallenix.android.log.logback.ExternalMarker;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads /proc/cpuinfo, counting "processor" lines and taking the name from a "Hardware" line, and
 * hands the result to the callback.
 */
public final class CpuInfoReader implements Runnable {
    public final Consumer<CpuInfo> callback;

    public CpuInfoReader(Consumer<CpuInfo> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The name stays "" and the count stays 0 when no matching line is read or the read fails.
        String str = "";
        int i = 0;
        try {
            Process exec = java.lang.Runtime.getRuntime().exec("cat /proc/cpuinfo");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.contains("processor")) {
                    // Each line containing "processor" counts as one core: lines "processor : 0"
                    // to "processor : 7" give 8.
                    i++;
                } else if (readLine.contains("Hardware")) {
                    // The name is the trimmed text after the first colon, and a later "Hardware"
                    // line replaces an earlier one.
                    String[] parts = readLine.split(":");
                    if (parts.length > 1) {
                        str = parts[1].trim();
                    }
                }
            }
            bufferedReader.close();
            exec.destroy();
        } catch (Exception e) {
            AppLogger.logger.error(ExternalMarker.create("CpuDeviceUtil"), "", e);
        }
        // This sits outside the try, so after an error it still reports whatever was counted
        // before the failure.
        callback.accept(new CpuInfo(str, i));
    }
}
