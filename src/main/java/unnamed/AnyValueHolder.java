/*
 * ValueHolder typed to Object, adding no members of its own.
 */
package unnamed;

public final class AnyValueHolder implements ValueHolder<Object> {
}
