package unnamed;

/**
 * The [input] tag: an input field; its answer, if any, in the text.
 */
public final class InputElement extends UbbText {
}
