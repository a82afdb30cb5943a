/*
 * Supplies one spacing value, fixed at construction, to code that reads an IntProvider.
 */
package unnamed;

/** A fixed spacing, in pixels. */
public final class SpacingSource implements IntProvider<Integer> {
    public final int value;

    public SpacingSource(int value) {
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }
}
