/*
 * Subtype of ValueSource that declares no members of its own.
 */
package unnamed;

public interface TypedSource<T> extends ValueSource<T> {}
