package unnamed;

/**
 * Receives the picture of a formula that a UbbView asked its image processor for.
 */
public interface LatexCallback extends BitmapListener {
}
