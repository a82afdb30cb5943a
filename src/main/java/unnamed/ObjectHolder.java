package unnamed;

/**
 * A ValueCallback2 fixed to Object that adds no members.
 */
public final class ObjectHolder extends ValueCallback2<Object> {
}
