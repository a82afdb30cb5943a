package unnamed;

/**
 * Ties an image span to the view whose image processor loads its picture.
 */
public final class UbbImageCallback implements ImageUbbSpan.ImageCallback {
    public final Object target;

    public UbbImageCallback(Object target) {
        this.target = target;
    }
}
