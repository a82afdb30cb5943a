package unnamed;

/**
 * The [url] tag: text drawn in the link colour that the parser sets on its style.
 */
public final class UrlElement extends TextElement {
}
