/*
 * Retrofit converter factory for built-in body types. Request types that retrofit2.b.e resolves to
 * a RequestBody subtype pass through unchanged. Response converters are picked by the declared
 * type: ResponseBody goes to the identity or buffering converter depending on retrofit2.b.h with
 * Streaming, Void and Unit bodies are closed and discarded, and every other type gets null to
 * decline it. Each nested converter is a stateless singleton shared through INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class RetrofitConverters extends Converter.Factory {
    /**
     * Starts true and turns false for good after a NoClassDefFoundError during the Unit check, so
     * later lookups skip that check.
     */
    public boolean rxAvailable = true;
    @Override
    public final Converter<?, RequestBody> requestBodyConverter(
        Type type,
        Annotation[] annotations,
        Annotation[] methodAnnotations,
        ConverterConfig config
    ) {
        // An assignability test, so subclasses of RequestBody also pass through.
        if (RequestBody.class.isAssignableFrom(retrofit2.b.e(type))) {
            return RequestBodyIdentity.INSTANCE;
        }
        return null;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(
        Type type,
        Annotation[] annotations,
        ConverterConfig config
    ) {
        // Exact type match only; a declared subclass of ResponseBody does not take this branch.
        if (type == ResponseBody.class) {
            return retrofit2.b.h(annotations, Streaming.class)
                ? ResponseBodyIdentity.INSTANCE
                : BufferingConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidConverter.INSTANCE;
        }
        if (rxAvailable) {
            try {
                if (type == Unit.class) {
                    return UnitConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError e) {
                rxAvailable = false;
            }
        }
        return null;
    }

    /**
     * Reads the whole body into an in-memory buffer and returns a new body over it with the same
     * content type and length, so the result no longer depends on the original. The finally block
     * closes the original even if reading throws.
     */
    public static final class BufferingConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingConverter INSTANCE = new BufferingConverter();

        @Override
        public final ResponseBody convert(ResponseBody value) throws IOException {
            try {
                Buffer buffer = new Buffer();
                value.source().readAll(buffer);
                return ResponseBody.create(value.contentType(), value.contentLength(), buffer);
            } finally {
                value.close();
            }
        }
    }

    /**
     * Pass-through that returns the very same request body object.
     */
    public static final class RequestBodyIdentity implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyIdentity INSTANCE = new RequestBodyIdentity();

        @Override
        public final RequestBody convert(RequestBody value) throws IOException {
            return value;
        }
    }

    public static final class ResponseBodyIdentity implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyIdentity INSTANCE = new ResponseBodyIdentity();

        @Override
        public final ResponseBody convert(ResponseBody value) throws IOException {
            return value;
        }
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public final String convert(Object value) throws IOException {
            return value.toString();
        }
    }

    /**
     * Closes the body without reading it and returns the Unit singleton.
     */
    public static final class UnitConverter implements Converter<ResponseBody, Unit> {
        public static final UnitConverter INSTANCE = new UnitConverter();

        @Override
        public final Unit convert(ResponseBody value) throws IOException {
            value.close();
            return Unit.INSTANCE;
        }
    }

    /**
     * Same as the Unit converter, but the result is null.
     */
    public static final class VoidConverter implements Converter<ResponseBody, Void> {
        public static final VoidConverter INSTANCE = new VoidConverter();

        @Override
        public final Void convert(ResponseBody value) throws IOException {
            value.close();
            return null;
        }
    }
}
