package unnamed;

/**
 * The [fblank] tag: a blank to fill in; its answer, if any, in the text.
 */
public final class FillBlankElement extends UbbText {
}
