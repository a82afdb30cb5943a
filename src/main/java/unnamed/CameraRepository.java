/*
 * Keeps one CameraInternal per camera id: init() fills the map from a CameraFactory and
 * getCameras() reads it. Both methods lock camerasLock, and getCameras() returns a new set, so
 * later init() calls do not change a set already handed out. The map keeps insertion order, so
 * cameras come back in the order the factory listed their ids.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInternal;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

@RequiresApi(21)
public final class CameraRepository {
    public final Object camerasLock = new Object();
    @GuardedBy("mCamerasLock")
    public final LinkedHashMap cameras = new LinkedHashMap();

    public CameraRepository() {
        new HashSet();
    }

    @NonNull
    public final LinkedHashSet<CameraInternal> getCameras() {
        LinkedHashSet<CameraInternal> linkedHashSet;
        synchronized (this.camerasLock) {
            linkedHashSet = new LinkedHashSet<>(this.cameras.values());
        }
        return linkedHashSet;
    }

    public final void init(@NonNull CameraFactory cameraFactory) throws InitializationException {
        synchronized (this.camerasLock) {
            try {
                for (String str : (LinkedHashSet<String>) cameraFactory.getAvailableCameraIds()) {
                    Logger.d("CameraRepository", "Added camera: " + str);
                    // An id seen again replaces its earlier entry. If getCamera fails, the ids
                    // added before it stay in the map and the failure surfaces as
                    // InitializationException.
                    this.cameras.put(str, cameraFactory.getCamera(str));
                }
            } catch (CameraUnavailableException e) {
                throw new InitializationException(e);
            }
        }
    }
}
