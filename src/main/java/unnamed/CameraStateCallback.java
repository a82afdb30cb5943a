/*
 * Implements androidx.camera.core.h.a with a single main-thread method, b, whose body throws a
 * NullPointerException.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 21)
public final class CameraStateCallback implements androidx.camera.core.h.a {

    @MainThread
    public final void b() {
        throw null;
    }
}
