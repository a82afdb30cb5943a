/*
 * Turns a JsonReader2 source into a result; Factory picks adapters by type, annotations and
 * config.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    Object adapt(JsonReader2 source);

    Type getResponseType();

    abstract class Factory {
        public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotations, ConverterConfig config);
    }
}
