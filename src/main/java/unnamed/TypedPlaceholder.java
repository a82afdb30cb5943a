/*
 * An empty generic class that implements TypedMarker<T> and adds no state or behaviour.
 */
package unnamed;

public final class TypedPlaceholder<T> implements TypedMarker<T> {
}
