/*
 * Declares an implementation of jt with type argument Object and adds no members.
 */
package unnamed;

public final class ObjectMarkerImpl implements jt<Object> {
}
