package unnamed;

/**
 * Produces the upgrade red dot; one instance is created on first need and shared.
 */
public final class RedDotProducer {
    public static RedDotProducer instance;
}
