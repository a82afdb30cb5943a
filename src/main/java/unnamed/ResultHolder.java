/*
 * A Holder specialisation for results that adds no members of its own.
 */
package unnamed;

public interface ResultHolder<T> extends Holder<T> {
}
