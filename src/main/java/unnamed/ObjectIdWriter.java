/*
 * Tracks one object id during Jackson serialization: referenceId holds the id value and idWritten
 * records that writeId has run. writeId sets the flag first. When the generator's f() is true it
 * then passes the id as a string, or null, to e0. Otherwise, when the context's b is non-null, it
 * writes b via T and serializes the id with the context's d.
 */
package unnamed;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public final class ObjectIdWriter {
    public final ObjectIdGenerator<?> idGenerator;
    public Object referenceId;
    public boolean idWritten;

    public ObjectIdWriter(ObjectIdGenerator<?> idGenerator) {
        this.idWritten = false;
        this.idGenerator = idGenerator;
    }

    public final void writeId(JsonGenerator jsonGenerator, SerializerProvider provider, IdSerializerContext idSerializerContext) throws IOException {
        this.idWritten = true;
        if (jsonGenerator.f()) {
            Object obj = this.referenceId;
            jsonGenerator.e0(obj == null ? null : String.valueOf(obj));
            return;
        }

        SerializedString serializedString = idSerializerContext.b;
        if (serializedString != null) {
            jsonGenerator.T(serializedString);
            idSerializerContext.d.serialize(this.referenceId, jsonGenerator, provider);
        }
    }

    public final boolean writeIdProperty(JsonGenerator jsonGenerator, SerializerProvider provider, IdSerializerContext idSerializerContext) throws IOException {
        // Writes only when an id exists and either writeId already ran or the context's e flag is
        // set; the return value tells the caller whether anything was written.
        if (this.referenceId != null && (this.idWritten || idSerializerContext.e)) {
            if (jsonGenerator.f()) {
                jsonGenerator.f0(String.valueOf(this.referenceId));
                return true;
            }
            idSerializerContext.d.serialize(this.referenceId, jsonGenerator, provider);
            return true;
        }

        return false;
    }
}
