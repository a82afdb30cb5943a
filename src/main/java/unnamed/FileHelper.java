/*
 * True only for a non-null file that exists; null gives false.
 */
package unnamed;

import java.io.File;

/**
 * File checks.
 */
public final class FileHelper {
    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
