package unnamed;

/**
 * The [img] tag: an image.
 */
public final class ImgElement extends ImageElement {
}
