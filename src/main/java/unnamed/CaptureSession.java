/*
 * Declares the contract of a camera capture session. A session is opened against a SessionConfig
 * and a CameraDevice, holds a session config and a list of capture configs, and is shut down by
 * close or release.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.impl.SessionConfig;

import java.util.List;

@RequiresApi(21)
public interface CaptureSession {

    public abstract void abortCaptures();

    @NonNull
    public abstract List<androidx.camera.core.impl.f> getCaptureConfigs();

    @Nullable
    public abstract SessionConfig getSessionConfig();

    /**
     * Both open and release report completion asynchronously through a ListenableFuture.
     */
    @NonNull
    public abstract ListenableFuture<Void> open(@NonNull SessionConfig sessionConfig, @NonNull CameraDevice cameraDevice, @NonNull androidx.camera.camera2.internal.p opener);

    public abstract void close();

    @NonNull
    public abstract ListenableFuture release();

    public abstract void setCaptureConfigs(@NonNull List<androidx.camera.core.impl.f> list);

    public abstract void setSessionConfig(@Nullable SessionConfig sessionConfig);
}
