/*
 * Marker interface extending BaseMarker, declaring no members of its own.
 */
package unnamed;

public interface ReadableMarker extends BaseMarker {
}
