/*
 * Represents a JSON null as a shared node. Equality is identity, and the hash is the NULL
 * node-type ordinal, which stays consistent with that equality. Serialization goes through the
 * provider's null handling rather than writing a literal directly.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;

public final class NullNode extends JsonValueNode
{
    public static final NullNode INSTANCE = new NullNode();
    
    @Override
    public final JsonToken asToken() {
        return JsonToken.VALUE_NULL;
    }
    
    @Override
    public final String asString() {
        return "null";
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this;
    }
    
    @Override
    public final int hashCode() {
        return JsonNodeType.NULL.ordinal();
    }
    
    @Override
    public final JsonNodeType getNodeType() {
        return JsonNodeType.NULL;
    }
    
    @Override
    public final void serialize(final JsonGenerator jsonGenerator, final SerializerProvider provider) throws IOException {
        provider.defaultSerializeNull(jsonGenerator);
    }
}
