/*
 * Supplies a boxed Integer value through a single getter.
 */
package unnamed;

public interface IntProvider<T> {
    Integer getValue();
}
