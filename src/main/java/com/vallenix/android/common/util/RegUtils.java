package com.vallenix.android.common.util;

import java.util.regex.Pattern;

/**
 * Patterns that user input is checked against.
 */
public final class RegUtils {
    /** A resident identity card number: 15 digits, or 17 digits and a check digit or X. */
    public static final Pattern ID_CARD_NUM = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private RegUtils() {
    }
}
