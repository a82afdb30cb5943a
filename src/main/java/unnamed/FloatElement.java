package unnamed;

/**
 * The [float_] tag: text floated beside the line, its style as its value.
 */
public final class FloatElement extends UbbText {
}
