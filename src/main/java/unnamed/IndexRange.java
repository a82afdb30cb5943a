/*
 * A mutable holder for an int offset and an int count, both zero after construction.
 */
package unnamed;

public final class IndexRange {

    public int count;

    public int offset;

    public IndexRange() {

        this.offset = 0;

        this.count = 0;
    }
}
