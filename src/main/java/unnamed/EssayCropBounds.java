package unnamed;

/** Crop bounds of the essay-answer capture: no tips under the crop box. */
public final class EssayCropBounds extends TipProvider {
    @Override
    public String getTip() {
        return "";
    }
}
