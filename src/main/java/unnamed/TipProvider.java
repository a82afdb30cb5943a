package unnamed;

/** Crop bounds that only bring their tips, under the name getTip. */
public abstract class TipProvider implements CropBounds {
    public abstract String getTip();

    @Override
    public String getTips() {
        return getTip();
    }
}
