package unnamed;

/**
 * The [img] tag: an image.
 */
public final class ListElement extends ImageElement {
}
