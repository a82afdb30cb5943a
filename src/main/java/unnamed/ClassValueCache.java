/*
 * Keeps one computed value per Class in a ConcurrentHashMap and fills misses with the supplied
 * function, without locking.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassValueCache<V> extends ErrorCodes {

  public final Bw<Class<?>, V> computeFunction;
  public final ConcurrentHashMap<Class<?>, V> cache;

  public ClassValueCache(Bw<? super Class<?>, ? extends V> compute) {
    super();
    this.computeFunction = (Bw<Class<?>, V>) compute;
    this.cache = new ConcurrentHashMap<>();
  }

  /**
   * Two threads that miss on the same key may both compute a value. putIfAbsent keeps whichever
   * value was stored first, and both threads return it. The function must not return null, because
   * ConcurrentHashMap rejects null values.
   */
  public final V getOrCompute(Class<?> key) {
    ConcurrentHashMap<Class<?>, V> cache = this.cache;
    Object value = cache.get(key);

    if (value == null) {
      value = this.computeFunction.invoke(key);
      Object existingValue = cache.putIfAbsent(key, (V) value);
      if (existingValue != null) {
        value = existingValue;
      }
    }

    return (V)value;
  }
}
