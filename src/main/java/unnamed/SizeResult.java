package unnamed;

/**
 * A width and height, as scaled to fit a box.
 */
public final class SizeResult {
    public final int width;
    public final int height;

    public SizeResult(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Scales width x height down, keeping its proportions, until it fits maxWidth x maxHeight; a
     * size that fits already is kept.
     */
    public static SizeResult computeSize(int width, int height, int maxWidth, int maxHeight) {
        if (width <= 0 || height <= 0) {
            return new SizeResult(0, 0);
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
        return new SizeResult((int) (width * scale), (int) (height * scale));
    }
}
