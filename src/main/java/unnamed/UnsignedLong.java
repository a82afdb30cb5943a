/*
 * Wraps a long whose 64 bits are read as an unsigned value for ordering, equality, hashing and
 * decimal text.
 */
package unnamed;

public final class UnsignedLong implements Comparable {
    public final long value;

    @Override
    public final int compareTo(Object obj) {
        long other = ((UnsignedLong) obj).value;
        // Flipping the sign bit makes signed comparison order unsigned values.
        long left = this.value ^ 0x8000000000000000L;
        long right = other ^ 0x8000000000000000L;
        return left < right ? -1 : left == right ? 0 : 1;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isUnsignedLong = obj instanceof UnsignedLong;
        boolean result = false;
        if (isUnsignedLong) {
            long other = ((UnsignedLong) obj).value;
            if (this.value == other) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        long value = this.value;
        String result;
        if (value >= 0L) {
            RadixUtils.checkRadix(10);
            result = Long.toString(value, 10);
        } else {
            // Above Long.MAX_VALUE: print the quotient by ten, then the last digit.
            long radix = 10;
            // Halving first keeps the division unsigned. For -1 this gives a quotient of
            // 1844674407370955160 and a remainder of 15, which the next step corrects to
            // 1844674407370955161 and 5.
            long quotient = (value >>> 1) / radix << 1;
            long remainder = value - quotient * radix;
            // The remainder is at most 19, so a single correction step is enough.
            if (remainder >= radix) {
                remainder -= radix;
                quotient += 1L;
            }
            RadixUtils.checkRadix(10);
            String high = Long.toString(quotient, 10);
            RadixUtils.checkRadix(10);
            String low = Long.toString(remainder, 10);
            result = high.concat(low);
        }
        return result;
    }

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds the high half into the low half, the same way Long.hashCode does.
        return (int) (value ^ value >>> 32);
    }
}
