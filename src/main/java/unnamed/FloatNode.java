/*
 * JSON tree node that holds a single 32-bit float. It reports the FLOAT number type and the float
 * token, converts to the other numeric forms on request, and writes its value through the
 * generator's float overload.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class FloatNode extends NumericNode {
    public final float value;

    public FloatNode(float value) {
        this.value = value;
    }

    @Override
    public final JsonParser.NumberType numberType() {
        return JsonParser.NumberType.FLOAT;
    }

    @Override
    public final JsonToken asToken() {
        return JsonToken.VALUE_NUMBER_FLOAT;
    }

    @Override
    public final String asText() {
        String format = NumberFormatter.FORMAT;
        // Float.toString gives the shortest text that reads back as the same float, e.g. 1.0f
        // gives "1.0" and 1e10f gives "1.0E10".
        return Float.toString(this.value);
    }

    @Override
    public final BigInteger bigIntegerValue() {
        // The fraction is dropped through the decimal form; NaN or infinite values make
        // BigDecimal.valueOf throw NumberFormatException.
        return decimalValue().toBigInteger();
    }

    @Override
    public final BigDecimal decimalValue() {
        // The float is widened to double before BigDecimal.valueOf, so 0.1f becomes
        // 0.10000000149011612, not 0.1.
        return BigDecimal.valueOf(value);
    }

    @Override
    public final double doubleValue() {
        return value;
    }

    @Override
    public final int intValue() {
        // The Java cast truncates toward zero, maps NaN to 0 and clamps out-of-range values to the
        // int limits.
        return (int) value;
    }

    @Override
    public final long longValue() {
        return (long) value;
    }

    @Override
    public final Number numberValue() {
        return Float.valueOf(value);
    }

    @Override
    public final boolean isNonFinite() {
        float current = this.value;
        return Float.isNaN(current) || Float.isInfinite(current);
    }

    @Override
    public final int hashCode() {
        // The raw bit hash agrees with the Float.compare equality below: all NaNs are one value,
        // and 0.0f and -0.0f differ.
        return Float.floatToIntBits(this.value);
    }

    @Override
    public final void serialize(JsonGenerator generator, SerializerProvider provider) throws IOException {
        generator.writeNumber(this.value);
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject == this) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (paramObject instanceof FloatNode) {
            float other = ((FloatNode) paramObject).value;
            if (Float.compare(this.value, other) != 0) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }
}
