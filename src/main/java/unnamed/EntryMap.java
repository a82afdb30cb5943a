/*
 * Abstract map whose entry set, key set and size come from three abstract hooks supplied by
 * subclasses. values falls back to AbstractMap, which derives the values from entrySet.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class EntryMap<K, V> extends AbstractMap<K, V> implements Map<K, V>, KMappedMarker {
    public abstract Set entries();

    public abstract Set<Object> getKeys();

    public abstract int count();

    @Override
    public final Set<Entry<K, V>> entrySet() {
        return this.entries();
    }

    @Override
    public final Set<K> keySet() {
        // Unchecked cast, so getKeys must contain only K values.
        return (Set<K>) this.getKeys();
    }

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Collection<V> values() {
        return super.values();
    }
}
