/*
 * Caches the map's hash code. Every mutating override clears the cache, so the next hashCode call
 * recomputes it.
 */
package unnamed;

public final class HashCachingMap<K, V> extends BaseHashMap<K, V> {
	public int cachedHashCode;

	@Override
	public final V put(K k, V v) {
		this.cachedHashCode = 0;
		return super.put(k, v);
	}

	@Override
	public final void clear() {
		this.cachedHashCode = 0;
		super.clear();
	}

	@Override
	public final void putAll(BaseHashMap baseHashMap) {
		this.cachedHashCode = 0;
		super.putAll(baseHashMap);
	}

	@Override
	public final V removeAt(int i) {
		this.cachedHashCode = 0;
		return super.removeAt(i);
	}

	@Override
	public final V setValueAt(int i, V v) {
		this.cachedHashCode = 0;
		return super.setValueAt(i, v);
	}

	@Override
	public final int hashCode() {
		// Zero means not yet computed, so a map whose real hash is zero is recomputed on every
		// call.
		if (this.cachedHashCode == 0) {
			this.cachedHashCode = super.hashCode();
		}
		return this.cachedHashCode;
	}
}
