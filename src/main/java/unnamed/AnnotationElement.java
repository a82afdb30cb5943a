package unnamed;

/**
 * The [ann] tag: an annotation mark, drawn as an icon.
 */
public final class AnnotationElement extends UbbText {
}
