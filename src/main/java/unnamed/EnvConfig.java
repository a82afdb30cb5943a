package unnamed;

/**
 * The build's environment name; AppConfigImpl maps it to the server type ("online" is ONLINE).
 */
public final class EnvConfig {
    public static final String current = "online";
}
