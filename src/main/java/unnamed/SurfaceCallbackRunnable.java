/*
 * When run, wraps the stored surface with the constant 4 in a new androidx.camera.core.d and hands
 * it to the stored consumer.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceCallbackRunnable implements Runnable {

    public final Consumer mConsumer;
    public final Surface mSurface;

    @Override
    public final void run() {
        androidx.camera.core.d result = new androidx.camera.core.d(4, this.mSurface);
        this.mConsumer.accept(result);
    }

    public SurfaceCallbackRunnable(Consumer consumer, Surface surface) {
        super();
        this.mConsumer = consumer;
        this.mSurface = surface;
    }
}
