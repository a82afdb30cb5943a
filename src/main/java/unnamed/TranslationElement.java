package unnamed;

/**
 * The [trans] tag: text with a translation as its value.
 */
public final class TranslationElement extends UbbText {
}
