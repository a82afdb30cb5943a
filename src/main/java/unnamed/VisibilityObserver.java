package unnamed;

/**
 * Observer that the Fb container layouts accept through setObserver; they keep no reference to
 * it, so it is never called.
 */
public interface VisibilityObserver {
}
