/*
 * Generic class with no members of its own that implements jt.
 */
package unnamed;

public final class GenericWrapper<T> implements jt {
}
