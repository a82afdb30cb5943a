/*
 * CameraX DeferrableSurface subclass with no members of its own, marked as needing API level 21.
 */
package unnamed;

import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.DeferrableSurface;

@RequiresApi(api = 21)
public final class DeferrableCameraSurface extends DeferrableSurface {
}
