package unnamed;

/**
 * What a capture route tells the crop screen: the tips shown under the crop box. A route names its
 * class in the extras (under CropBounds' class name); it needs a no-argument constructor.
 */
public interface CropBounds {
    String getTips();
}
