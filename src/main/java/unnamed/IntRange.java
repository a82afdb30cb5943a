/*
 * Closed integer range built on IntProgression's start and end fields. Any range whose start is
 * above its end is empty, and equals and hashCode treat every empty range as the same value.
 */
package unnamed;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends IntProgression implements ClosedRange {
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(final int start, final int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.end;
    }

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    public final boolean contains(final int value) {
        // Inclusive at both ends, so 1..3 contains 3, while 1..0 contains nothing.
        return this.start <= value && value <= this.end;
    }

    @Override
    public final boolean equals(final Object other) {
        final boolean b = other instanceof IntRange;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        // Empty ranges are equal whatever their bounds, so 5..2 equals 1..0.
        if (this.isEmpty() && ((IntRange) other).isEmpty()) {
            return true;
        }
        final IntRange intRange = (IntRange) other;
        if (this.start == intRange.start && this.end == intRange.end) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public final int hashCode() {
        int n;
        if (this.isEmpty()) {
            // Using -1 for every empty range keeps hashCode consistent with equals; a non-empty
            // range such as 2..3 gives 2*31+3 = 65.
            n = -1;
        } else {
            n = this.start * 31 + this.end;
        }
        return n;
    }

    @Override
    public final boolean isEmpty() {
        return this.start > this.end;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
