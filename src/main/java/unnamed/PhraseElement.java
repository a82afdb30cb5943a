package unnamed;

/**
 * The [phrase] tag: a phrase, its text shown as it is.
 */
public final class PhraseElement extends UbbText {
}
