/*
 * Forwarding map that adds the ConcurrentMap operations by passing each one straight to the
 * delegate. Subclasses only have to supply delegate().
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;
import com.google.common.collect.ForwardingMap;

public abstract class ForwardingConcurrentMap<K, V>
    extends ForwardingMap<K, V> implements ConcurrentMap<K, V> {
    /**
     * The return type is narrowed to ConcurrentMap so the four methods below can call its atomic
     * versions.
     */
    @Override
    public abstract ConcurrentMap<K, V> delegate();

    public V putIfAbsent(K key, V value) {
        return delegate().putIfAbsent(key, value);
    }

    public boolean remove(Object key, Object value) {
        return delegate().remove(key, value);
    }

    public V replace(K key, V value) {
        return delegate().replace(key, value);
    }

    public boolean replace(K key, V oldValue, V newValue) {
        return delegate().replace(key, oldValue, newValue);
    }
}
