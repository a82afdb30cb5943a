package unnamed;

/**
 * What a touch hits in a span: the character offset there and the span's priority; NONE when it
 * misses.
 */
public final class HitRegion {
    public static final HitRegion NONE = new HitRegion(-1, 0);

    public final int offset;
    public final int priority;

    public HitRegion(int offset, int priority) {
        this.offset = offset;
        this.priority = priority;
    }
}
