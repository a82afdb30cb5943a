package unnamed;

/**
 * The log context (device, app, uid ...) that appenders add to every event. Its adapter is field
 * a, a GlobalMdcAdapter shared by all threads (UniApplication sets a fresh one).
 */
public final class LogMdc {
    static MdcAdapter a = new com.vallenix.android.log.logback.GlobalMdcAdapter();

    private LogMdc() {
    }

    public static void put(String key, String value) {
        a.put(key, value);
    }

    public static String get(String key) {
        return a.get(key);
    }

    public static void remove(String key) {
        a.remove(key);
    }
}
