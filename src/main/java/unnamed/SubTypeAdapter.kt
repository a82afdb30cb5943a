package unnamed

/**
 * Picks the concrete subtype for PolymorphicJsonAdapter (which is never bound to one).
 */
abstract class SubTypeAdapter
