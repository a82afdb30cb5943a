/*
 * Abstract Jackson node value that reports no number type, returning null from numberType, and
 * leaves writing itself to the generator to subclasses.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public abstract class NumericSerializerBase extends JsonNodeValue {
    @Override
    public JsonParser.NumberType numberType() {
        return null;
    }

    @Override
    public abstract void serialize(JsonGenerator generator, com.fasterxml.jackson.databind.c provider) throws IOException,
            JsonProcessingException;
}
