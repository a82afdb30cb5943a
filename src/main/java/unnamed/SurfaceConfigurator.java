/*
 * Contract, for API 21 and up, for configuring an output surface. It takes a callback and a size,
 * attaches a Surface with a rotation in degrees, and closes while exposing a future for the close.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public interface SurfaceConfigurator {

    void setCallback(@NonNull SurfaceConfigCallback callback);

    void setSize(@NonNull Size size);

    void attachSurface(int rotationDegrees, @NonNull Surface surface);

    @NonNull
    ListenableFuture<Void> getClosingFuture();

    void close();
}
