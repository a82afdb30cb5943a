package unnamed

/**
 * Picks the concrete subtype for PolymorphicJsonAdapter, which keeps the one it is given.
 */
abstract class SubTypeAdapter
