package unnamed;

/**
 * A paragraph's layout settings. alignment: 0 left, 1 centre, 2 right.
 */
public final class ParagraphAttributes {
    public int alignment;
}
