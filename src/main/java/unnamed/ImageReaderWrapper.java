/*
 * Adapts a platform ImageReader to the ImageQueue interface. Both acquire methods wrap the Image
 * in the androidx.camera.core.a class. They treat a RuntimeException whose message is exactly
 * "ImageReaderContext is not initialized" as having no image and return null. setListener and
 * clearListener attach or detach an availability callback posted on the MainThreadHandler
 * instance, which is built from the caller's executor and listener, and they flip mIdle to match.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.concurrent.Executor;

/**
 * Wraps an underlying {@link ImageReader}; every call is made under a lock.
 */
@RequiresApi(21)
public class ImageReaderWrapper implements ImageQueue {

    /**
     * This field is only read inside blocks synchronized on mLock.
     */
    @GuardedBy("mLock")
    public final ImageReader mImageReader;
    public final Object mLock = new Object();
    /**
     * mIdle is true when no listener is attached. It starts true, setListener sets it false and
     * clearListener sets it back to true; nothing else in this class reads it.
     */
    @GuardedBy("mLock")
    public boolean mIdle = true;

    public ImageReaderWrapper(@NonNull ImageReader imageReader) {
        this.mImageReader = imageReader;

    }

    @Override
    @Nullable
    public androidx.camera.core.m acquireLatestImage() {
        synchronized (this.mLock) {
            Image image = null;
            try {
                // The platform call discards older queued images and returns the newest one, or
                // null if none are queued.
                image = this.mImageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                // The exception is matched by its exact message text. Any other RuntimeException
                // propagates, and the lock is released as it leaves the synchronized block.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    // Only ignore the specific exception.
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            return new androidx.camera.core.a(image);
        }
    }


    @Override
    public void close() {
        synchronized (this.mLock) {
            // Closing leaves the reader's listener in place and does not change mIdle.
            this.mImageReader.close();

        }
    }


    @Override
    public int getHeight() {
        synchronized (this.mLock) {
            return this.mImageReader.getHeight();
        }
    }

    @Override
    public int getWidth() {
        synchronized (this.mLock) {
            return this.mImageReader.getWidth();
        }
    }

    @Override
    public int getImageFormat() {
        synchronized (this.mLock) {
            return this.mImageReader.getImageFormat();
        }
    }

    @Nullable
    @Override
    public androidx.camera.core.m acquireNextImage() {
        synchronized (this.mLock) {
            Image image = null;
            try {
                // Unlike the latest-image variant, this call takes the oldest queued image and
                // keeps the rest.
                image = this.mImageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    // Only ignore the specific exception.
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            return new androidx.camera.core.a(image);
        }
    }

    @Override
    public void clearListener() {
        synchronized (this.mLock) {
            this.mIdle = true;
            // A null listener with a null handler detaches the callback from the platform reader.
            this.mImageReader.setOnImageAvailableListener(null, null);
        }
    }


    @Override
    public void setListener(@NonNull final ImageQueue.Listener listener,
            @NonNull Executor executor) {
        synchronized (this.mLock) {
            this.mIdle = false;

            // A new forwarder is built on each call and holds this wrapper, the executor and the
            // listener. Setting it replaces any forwarder attached earlier.
            ImageAvailableForwarder listenerWrapper = new ImageAvailableForwarder(this, executor, listener);
            // The platform reader posts its callbacks on the handler from
            // MainThreadHandler.getInstance(). The executor is used only by the forwarder.
            this.mImageReader.setOnImageAvailableListener(
                    listenerWrapper,

                    MainThreadHandler.getInstance());
        }
    }

    @Override
    public int getMaxImages() {
        synchronized (this.mLock) {
            return this.mImageReader.getMaxImages();
        }
    }

    @Override
    @Nullable
    public Surface getSurface() {
        synchronized (this.mLock) {
            return this.mImageReader.getSurface();
        }
    }

}
