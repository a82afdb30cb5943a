package unnamed;

/** The question-bank settings; created once, when the CDN config names a question-bank host. */
public final class TikuConfigHelper {
    public static volatile TikuConfigHelper instance;
}
