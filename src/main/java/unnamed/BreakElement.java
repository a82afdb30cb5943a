package unnamed;

/**
 * The [br] tag: a line break inside a paragraph.
 */
public final class BreakElement extends UbbText {
}
