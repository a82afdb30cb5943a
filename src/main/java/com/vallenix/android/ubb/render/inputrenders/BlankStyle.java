package com.vallenix.android.ubb.render.inputrenders;

/**
 * The state a fill-in blank is drawn in; BorderBlankRender picks its colours by it.
 */
public enum BlankStyle {
    IDLE,
    FOCUS,
    CORRECT,
    WRONG
}
