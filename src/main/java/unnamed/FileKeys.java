package unnamed;

/** The key of a download: one for each url and destination file. */
public final class FileKeys {
    private FileKeys() {
    }

    public static long keyOf(String url, String filePath) {
        return (((long) String.valueOf(url).hashCode()) << 32) ^ (String.valueOf(filePath).hashCode() & 0xffffffffL);
    }
}
