package unnamed;

/**
 * The [num] tag: a number label, its text shown as it is.
 */
public final class TableElement extends UbbText {
}
