package com.vallenix.android.network.util;

/**
 * Hex digits for the HTTP DNS queries and replies: lower-case digits out, either case in.
 */
public final class Hex {
    public static final char[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /** The value of one hex digit; index is its place in the text, for the error message. */
    public static int toDigit(char ch, int index) throws HexDecodeException {
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new HexDecodeException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }

    public static final class HexDecodeException extends Exception {
        public HexDecodeException(String message) {
            super(message);
        }
    }
}
