package unnamed;

/**
 * Flag that KeyBoardHeightObserver reads when its owner is destroyed.
 */
public final class LifecycleFlags {
    public static int value;

    private LifecycleFlags() {
    }
}
