/*
 * Keeps ValueHandler entries in a HashMap keyed by a CacheKey built from a Jackson JavaType or a
 * Class, with every access synchronized on the instance. Adds build their keys with true and
 * lookups build theirs with false. An add that fills an empty key clears cachedLookup, so any
 * snapshot stored there is dropped and has to be rebuilt.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DeserializerCache {
    public final AtomicReference<LookupSnapshot> cachedLookup;
    public final HashMap<CacheKey, ValueHandler<Object>> deserializers;

    public DeserializerCache() {
        cachedLookup = new AtomicReference<>();
        deserializers = new HashMap<>(64);
    }

    public final void addTypedDeserializer(JavaType javaType, ValueHandler<Object> handler) {
        synchronized (this) {
            // put returns null when the key had no entry (or held null), so replacing an existing
            // handler leaves cachedLookup as it is.
            if (deserializers.put(new CacheKey(javaType, true), handler) == null) {
                cachedLookup.set(null);
            }
        }
    }

    public final void addClassDeserializer(Class<?> cls, ValueHandler<Object> handler) {
        synchronized (this) {
            if (deserializers.put(new CacheKey(cls, true), handler) == null) {
                cachedLookup.set(null);
            }
        }
    }

    public final ValueHandler<Object> findTypedDeserializer(JavaType javaType) {
        ValueHandler<Object> handler;
        synchronized (this) {
            handler = deserializers.get(new CacheKey(javaType, false));
        }
        return handler;
    }

    public final ValueHandler<Object> findClassDeserializer(Class<?> cls) {
        ValueHandler<Object> handler;
        synchronized (this) {
            handler = deserializers.get(new CacheKey(cls, false));
        }
        return handler;
    }
}
