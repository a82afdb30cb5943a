package unnamed;

import java.io.File;

/**
 * Folders the app keeps files in, worked out once by their first user and kept here.
 */
public final class StoragePaths {
    private static final StoragePaths INSTANCE = new StoragePaths();

    /** The app's folder on external storage, Android/data/<package>; null until set. */
    public File externalAppDir;

    public static StoragePaths getInstance() {
        return INSTANCE;
    }
}
