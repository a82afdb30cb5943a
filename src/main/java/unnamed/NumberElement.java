package unnamed;

/**
 * The [num] tag: a number label, its text shown as it is.
 */
public final class NumberElement extends UbbText {
}
