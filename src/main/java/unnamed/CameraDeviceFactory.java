/*
 * Builds a CameraFactoryImpl from the given context, timebase and camera id set, and rewraps a
 * CameraUnavailableException thrown during construction as the InitializationException the
 * provider interface declares.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;

import java.util.Set;

public final class CameraDeviceFactory implements CameraFactoryApi.Provider {

    public CameraDeviceFactory() {
    }

    @Override
    public final CameraFactoryImpl newInstance(Context context, Object timebase, Set cameraIds) throws InitializationException {
        try {
            return new CameraFactoryImpl(context, timebase, cameraIds);
        } catch (CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
