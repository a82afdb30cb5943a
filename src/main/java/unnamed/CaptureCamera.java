/*
 * Runs the back camera of a capture screen through CameraX. bind stores the preview view, flash
 * button and result listener, and wires the flash and shutter taps. start gets the camera provider
 * asynchronously and binds a preview and an image capture to the activity's lifecycle; that fills
 * in provider, imageCapture and camera. stop unbinds and clears camera and imageCapture. With
 * imageCapture null, a shutter tap takes its bitmap from CameraStandIn; with camera null, a flash
 * tap shows the unsupported toast. A captured frame is turned upright before it reaches the result
 * listener, and capture errors go to its onFailed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.wuniuedu.android.math.device.CameraStandIn;
import com.vallenix.android.module.ocr.base.CaptureActivity;

/**
 * The camera of a capture screen (CameraX): the preview in the preview view while the capture view
 * is shown, the torch on the flash button, and a picture on the shutter.
 */
public final class CaptureCamera {
    public final CaptureActivity activity;
    public PreviewView previewView;
    public ImageView flashView;
    public CaptureResultListener resultListener;
    public ProcessCameraProvider provider;
    public ImageCapture imageCapture;
    public androidx.camera.core.Camera camera;
    /**
     * The torch state last asked for by switchFlash; it also picks the flash button's icon.
     */
    public boolean flashOn;
    /** What ActivityClickDispatcher's capture cases reach: the capture session and the title bar. */
    public final Session session = new Session();
    public TitleBar titleBar;

    /**
     * A plain holder: the setters only store their values, with no checks or side effects.
     */
    public static final class Session {
        public boolean active;
        public int state;

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public CaptureCamera(CaptureActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run before start and before any tap, since start reads previewView and both capture
     * paths call resultListener.
     */
    public void bind(PreviewView previewView, ImageView flashView, View captureView,
            CaptureResultListener resultListener) {
        this.previewView = previewView;
        this.flashView = flashView;
        this.resultListener = resultListener;
        flashView.setOnClickListener(v -> switchFlash());
        captureView.setOnClickListener(v -> takePicture());
    }

    /** Binds preview and capture to the screen's lifecycle; a device without camera only logs. */
    public void start() {
        try {
            ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
            // The listener runs on the main thread only after the provider future completes, so
            // camera and imageCapture are still null right after start returns.
            future.addListener(() -> {
                try {
                    provider = future.get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    imageCapture = new ImageCapture.Builder()
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();
                    // Unbinding first keeps use cases from an earlier start from staying bound
                    // next to the new ones; binding to the activity lets CameraX open and close
                    // the camera with its lifecycle.
                    provider.unbindAll();
                    camera = provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA,
                            preview, imageCapture);
                } catch (Exception | LinkageError e) {
                    CoroutineLauncher.logError("camera unavailable", e);
                }
            }, ContextCompat.getMainExecutor(activity));
        } catch (Exception | LinkageError e) {
            CoroutineLauncher.logError("camera unavailable", e);
        }
    }

    public void stop() {
        if (provider != null) {
            provider.unbindAll();
        }
        camera = null;
        imageCapture = null;
    }

    public void switchFlash() {
        // camera is null until start's listener has bound it, and again after stop.
        if (camera == null || !camera.getCameraInfo().hasFlashUnit()) {
            com.blankj.utilcode.util.ToastUtils.showShort("当前设备不支持闪光灯");
            return;
        }
        flashOn = !flashOn;
        camera.getCameraControl().enableTorch(flashOn);
        flashView.setImageResource(flashOn ? DrawableRes2.ocr_flash_open : DrawableRes2.ocr_flash_close);
    }

    public void takePicture() {
        if (imageCapture == null) {
            // no camera is bound on this host: the stand-in camera takes the picture
            resultListener.onCaptured(CameraStandIn.takePicture());
            return;
        }
        imageCapture.takePicture(ContextCompat.getMainExecutor(activity), new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                Bitmap bitmap = image.toBitmap();
                int degrees = image.getImageInfo().getRotationDegrees();
                // The proxy is closed as soon as its bitmap and rotation have been read, so the
                // capture pipeline can hand out its next image.
                image.close();
                // Example: a frame reported at 90 degrees with a 4000x3000 bitmap is rotated into
                // a 3000x4000 bitmap, with filtering on; at 0 degrees the bitmap is passed on as
                // it is.
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                resultListener.onCaptured(bitmap);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                resultListener.onFailed(exception);
            }
        });
    }
}
