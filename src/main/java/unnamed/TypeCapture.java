/*
 * Captures a generic Type at run time, either from the type argument of a direct subclass or from
 * an explicitly given Type, and derives a raw class and a cached hash from it. Equality and
 * toString are delegated to $Gson$Types helpers applied to the captured type, so instances built
 * either way compare by type rather than by identity.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeCapture<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hashValue;

    @SuppressWarnings("unchecked")
    public TypeCapture() {
        // getClass() is the runtime subclass, so for new TypeCapture<List<String>>() {} the
        // generic superclass is TypeCapture<List<String>> and List<String> is the argument
        // captured.
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof ParameterizedType) {
            final ParameterizedType parameterized = (ParameterizedType) superClass;
            // Only a direct subclass qualifies: if B extends A and A extends TypeCapture<X>, B's
            // superclass is A, parameterized or not, and construction fails.
            if (parameterized.getRawType() != TypeCapture.class) {
                throw new IllegalStateException("Must only create direct subclasses of TypeToken");
            }
            type = $Gson$Types.a(parameterized.getActualTypeArguments()[0]);
            rawType = (Class<? super T>) $Gson$Types.f(type);
            // Computed once from the processed type; hashCode returns this value without
            // recomputing.
            hashValue = type.hashCode();
        } else if (superClass == TypeCapture.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; "
                    + "When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        } else {
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
    }


    @SuppressWarnings("unchecked")
    public TypeCapture(Type capture) {
        // A null capture fails at once with NullPointerException from Objects.requireNonNull.
        type = $Gson$Types.a(Objects.requireNonNull(capture));
        rawType = (Class<? super T>) $Gson$Types.f(type);
        hashValue = type.hashCode();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object obj) {
        // Any TypeCapture, whatever its T, may equal this one; the unchecked cast only gives
        // access to type.
        if (obj instanceof TypeCapture<?>) {
            TypeCapture<T> other = (TypeCapture<T>) obj;
            return $Gson$Types.d(type, other.type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return hashValue;
    }

    @Override
    public final String toString() {
        return $Gson$Types.i(type);
    }
}
