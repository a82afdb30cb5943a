/*
 * Final class implementing the Object callback interface and declaring no members.
 */
package unnamed;

public final class ObjectPlaceholder implements ValueCallback<Object> {
}
