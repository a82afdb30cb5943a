package unnamed;

/** Crop bounds of the question OCR capture. */
public final class QuestionCropBounds extends TipProvider {
    @Override
    public String getTip() {
        return "请框选需要识别的作答内容";
    }
}
