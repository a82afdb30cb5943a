package unnamed;

/**
 * Device facts for PhoneInfo; created once on first use.
 */
public final class DeviceHelper {
    private static final DeviceHelper instance = new DeviceHelper();

    public static DeviceHelper getInstance() {
        return instance;
    }
}
