/*
 * A text styler whose setText stores and updates the text, then forces the style to one fixed
 * color with bold on.
 */
package unnamed;

public final class ColoredText extends TextStyler {

    public ColoredText() {
        this.useDefaultStyle = false;
    }

    @Override
    public final void setText(String str) {
        super.setText(str);
        updateText(str);
        StyleState motionSpec = this.style;
        motionSpec.color = -12813060;
        motionSpec.bold = true;
    }

}
