package unnamed;

/**
 * The [imgspan_] tag: an image inside a line of text.
 */
public final class ImgSpanElement extends ImageElement {
}
