/*
 * Empty generic implementation of TypeMarker that holds no state.
 */
package unnamed;

public final class TypedMarker<T> implements TypeMarker {
}
