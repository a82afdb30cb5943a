/*
 * Call adapter that gets a converter from the owner factory's schedulerWrapper, keyed by response
 * type, annotations and config. Each reader is converted with it, and Resolvable results are
 * resolved on the owner's executor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class DelegatingConverter implements CallAdapter<Object, Object> {

    public final RxCallAdapterFactory owner;
    public final ResponseConverter responseType;

    public DelegatingConverter(RxCallAdapterFactory owner, Type responseType, Annotation[] annotations, ConverterConfig apiConfig) {
        this.owner = owner;
        // The value looked up is cast to ResponseConverter, so any other type fails here with
        // ClassCastException.
        this.responseType = (ResponseConverter) owner.schedulerWrapper.get(responseType, annotations, apiConfig);
    }

    @Override
    final public Type getResponseType() {
        return this.responseType.responseType;
    }

    @Override
    final public Object adapt(JsonReader2 jsonReader2) {
        Object result = responseType.convert(jsonReader2);
        // Results that are not Resolvable are returned unchanged.
        return result instanceof Resolvable ? ((Resolvable) result).resolve(this.owner.executor) : result;
    }
}
