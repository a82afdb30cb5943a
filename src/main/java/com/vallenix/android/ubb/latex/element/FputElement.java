/*
 * UbbText tagged "fput" whose Style FputRender maps to background, border and text colors.
 */
package com.vallenix.android.ubb.latex.element;

import unnamed.UbbText;

public final class FputElement extends UbbText {

    public enum Style {
        IDLE,
        FOCUS,
        CORRECT,
        WRONG
    }

    public Style style = Style.IDLE;

    public FputElement() {
        super.tagName = "fput";
    }
}
