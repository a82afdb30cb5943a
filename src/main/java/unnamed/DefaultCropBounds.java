package unnamed;

/** The crop tips when the route names no bounds of its own. */
public final class DefaultCropBounds implements CropBounds {
    @Override
    public String getTips() {
        return "拖动四角调整裁剪框";
    }
}
