/*
 * A marker class that implements ValueConverter for Integer and declares no members of its own.
 */
package unnamed;

public final class IntegerValue implements ValueConverter<Integer> {
}
