package unnamed;

/**
 * A page whose in-app broadcasts are listed in a registry, registered for its lifetime by its
 * ActivityDelegate.
 */
public interface BroadcastHandler {
    BroadcastRegistry createBroadcastRegistry();
}
