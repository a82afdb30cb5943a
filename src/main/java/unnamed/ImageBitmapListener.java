package unnamed;

/**
 * A BitmapListener that an image span gives for its own picture.
 */
public interface ImageBitmapListener extends BitmapListener {
}
