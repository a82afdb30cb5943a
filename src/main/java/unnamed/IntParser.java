/*
 * Parses a decimal string into an Integer, returning null instead of throwing for empty input, a
 * lone sign, a non-digit character or a value outside int range. An optional leading '+' or '-' is
 * accepted, and each digit is checked with Character.digit in radix 10.
 */
package unnamed;

public class IntParser extends ParserBase {

    public static final Integer parseInteger(String str) {
        ObjectsUtil.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int index;
            int limit;
            boolean isNegative;

            char firstChar = str.charAt(0);
            // A first character at or above '0' is taken as the first digit; non-digits are
            // rejected later by Character.digit. The positive limit is -Integer.MAX_VALUE because
            // the result is negated at the end.
            if (Intrinsics.compare(firstChar, 48) >= 0) {
                isNegative = false;
                index = 0;
                limit = -2147483647;
            } else if (length == 1) {
                return null;
            } else {
                if (firstChar == 45) {
                    isNegative = true;
                    limit = Integer.MIN_VALUE;
                    index = 1;
                } else if (firstChar != 43) {
                    return null;
                } else {
                    isNegative = false;
                    limit = -2147483647;
                    index = 1;
                }
            }
            // digits are accumulated as a negative number so that Integer.MIN_VALUE fits
            int multiplyLimit = -59652323;
            int result = 0;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit >= 0) {
                    // While result stays at or above the starting threshold, multiplying by 10
                    // cannot overflow; on the first crossing the threshold is tightened to limit /
                    // 10, and a result below that, or any crossing after tightening, means the
                    // value is out of range.
                    if (result < multiplyLimit) {
                        if (multiplyLimit != -59652323) {
                            return null;
                        }
                        multiplyLimit = limit / 10;
                        if (result < multiplyLimit) {
                            return null;
                        }
                    }
                    result *= 10;
                    // Tests result - digit >= limit without computing it: for "2147483648" the
                    // last step has result -2147483640 and limit + digit = -2147483639, so null is
                    // returned, while "-2147483648" uses the lower limit and yields
                    // Integer.MIN_VALUE.
                    if (result < limit + digit) {
                        return null;
                    }
                    result -= digit;
                    index++;
                } else {
                    return null;
                }
            }
            // Negating for the positive case cannot overflow, because the limit kept result at or
            // above -Integer.MAX_VALUE.
            return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
        } else {
            return null;
        }
    }
}
