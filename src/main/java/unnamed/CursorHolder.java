/*
 * Declares itself a CursorSource but adds no members of its own.
 */
package unnamed;

public final class CursorHolder implements CursorSource {

}
