package com.vallenix.android.ubb;

/**
 * A marked stretch of a UbbView's text, drawn under it as a mask or an underline. color 0 is the
 * default colour of its style.
 */
public class MarkInfo {

    public enum Style {
        MASK,
        UNDERLINE
    }

    public int startIndex;
    public int endIndex;
    public int color;
    public Style style = Style.MASK;

    public MarkInfo(int startIndex, int endIndex, Style style, int color) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.style = style;
        this.color = color;
    }

    /**
     * Whether the character at index is marked; endIndex is not.
     */
    public boolean contains(int index) {
        return index >= startIndex && index < endIndex;
    }
}
