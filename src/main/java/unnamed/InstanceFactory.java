/*
 * Declares a factory whose createInstance returns a value of type T.
 */
package unnamed;

public interface InstanceFactory<T> {
  public T createInstance();
}
