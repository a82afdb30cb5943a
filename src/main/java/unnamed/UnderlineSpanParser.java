/*
 * Parses attributes of the u tag, collecting underline settings into a StatusResult after the base
 * SpanTagParser handles each attribute.
 */
package unnamed;

import android.graphics.Color;

public final class UnderlineSpanParser extends SpanTagParser {

    public final StatusResult underlineStyle;

    public UnderlineSpanParser() {
        this.underlineStyle = new StatusResult();
        this.tag = "u";
    }

    @Override
    public final void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        StatusResult style = this.underlineStyle;

        // Color.parseColor throws IllegalArgumentException on strings it does not recognize.
        // underline-style is stored as given, and any other name reaches only the superclass.
        if (name.equals("underline-color")) {
            style.code = Color.parseColor(value);
        } else if (name.equals("underline-style")) {
            style.message = value;
        }
    }
}
