/*
 * JSON numeric node that holds a 16-bit short. It reports the INT number type and the
 * VALUE_NUMBER_INT token, writes itself as a number, and widens the value for every numeric
 * accessor, so every conversion is exact. Equality looks only at other ShortNode instances.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class ShortNode extends NumericNode {

    public final short value;

    public ShortNode(short value) {
        this.value = value;
    }

    @Override
    final public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // A node of another class that holds the same number, such as an int node holding 5, is
        // not equal to ShortNode(5).
        if (obj instanceof ShortNode) {
            return ((ShortNode) obj).value == this.value;
        }
        return false;
    }

    @Override
    final public String asText() {
        return NumberFormatter.format(this.value);
    }

    @Override
    final public JsonParser.NumberType getNumberType() {
        // There is no separate short type here; INT is reported instead.
        return JsonParser.NumberType.INT;
    }

    @Override
    final public JsonToken asToken() {
        return JsonToken.VALUE_NUMBER_INT;
    }
    @Override
    final public int hashCode() {
        // The hash is the value itself after sign extension, so equal nodes hash the same; for
        // example, -1 hashes to -1.
        return this.value;
    }

    @Override
    final public void serialize(JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException, JsonProcessingException {
        jsonGenerator.writeNumber(this.value);
    }

    @Override
    final public Number numberValue() {
        // Autoboxing returns a Short.
        return this.value;
    }

    @Override
    final public int intValue() {
        return this.value;
    }

    @Override
    final public long longValue() {
        return this.value;
    }

    @Override
    final public double doubleValue() {
        return this.value;
    }

    @Override
    final public BigDecimal decimalValue() {
        // The short is widened to long, so the BigDecimal has scale 0.
        return BigDecimal.valueOf(this.value);
    }

    @Override
    final public BigInteger bigIntegerValue() {
        return BigInteger.valueOf(this.value);
    }
}
