package unnamed;

/**
 * A fragment whose in-app broadcasts are listed in a registry, registered for its lifetime by its
 * lifecycle delegate.
 */
public interface BroadcastRegistryOwner {
    BroadcastRegistry getBroadcastRegistry();
}
