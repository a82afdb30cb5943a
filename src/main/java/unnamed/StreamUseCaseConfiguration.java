/*
 * Wraps a camera2 OutputConfiguration on API 33 so a stream use case can be set on it, either
 * building one from a surface group id and surface or wrapping an existing object.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(33)
public final class StreamUseCaseConfiguration extends OutputConfigurationCompat
{
    public StreamUseCaseConfiguration(final int n, @NonNull final Surface surface) {
        super(new OutputConfiguration(n, surface));
    }
    
    public StreamUseCaseConfiguration(@NonNull final Object o) {
        super(o);
    }
    
    @Override
    public final void setStreamUseCase2(final long streamUseCase) {
        // A value of -1 is ignored, leaving the wrapped configuration unchanged.
        if (streamUseCase == -1L) {
            return;
        }
        ((OutputConfiguration)this.getWrappedObject()).setStreamUseCase(streamUseCase);
    }
}
