package unnamed;

/** The app's storage settings, one instance; the kefu camera path makes sure it exists. */
public final class StorageConfig {
    private static final StorageConfig INSTANCE = new StorageConfig();

    private StorageConfig() {
    }

    public static StorageConfig getInstance() {
        return INSTANCE;
    }
}
