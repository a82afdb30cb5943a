package unnamed;

/**
 * A range of character offsets in a UbbView's text, start included, end excluded.
 */
public final class TextRange {
    public static final TextRange EMPTY = new TextRange(-1, -1);

    public int start;
    public int end;

    public TextRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextRange && ((TextRange) other).start == start && ((TextRange) other).end == end;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }
}
