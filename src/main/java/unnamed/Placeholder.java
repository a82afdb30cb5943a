/*
 * Generic class implementing jt with no members of its own; its type parameter T is unused.
 */
package unnamed;

public final class Placeholder<T> implements jt {

}
