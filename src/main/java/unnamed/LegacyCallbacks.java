/*
 * Deprecated interface that joins two callback interfaces and declares nothing of its own.
 */
package unnamed;

@Deprecated
public interface LegacyCallbacks extends CallbackBase, CallbackExtension {
}
