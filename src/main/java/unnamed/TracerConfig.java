/*
 * Holds settings for a file tracer: the target file and mode come from the caller, with a fixed
 * tag and a default trace limit of 10.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;

public final class TracerConfig {
    static {
        new SimpleDateFormat(
                "yy.MM.dd.HH");
    }

    public File file;

    public int mode;

    public String tag;

    public int maxTraces;

    public TracerConfig(File file, int mode) {
        this.file = file;
        this.mode = mode;
        this.tag = "OpenSDK.Client.File.Tracer";
        this.maxTraces = 10;
    }
}
