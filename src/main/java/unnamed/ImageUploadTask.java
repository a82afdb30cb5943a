/*
 * Does two jobs, chosen by the type of source: perform uploads a Bitmap and blocks until the
 * upload ends, and attachCompleter sends an auto-exposure precapture trigger for an
 * AePreCaptureTask. Each path casts source, so calling the one that does not match throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImageUploadTask implements CallbackToFutureAdapter.Resolver, ThrowingAction {
    public final Object source;

    @Override
    public final void perform(CompletionEmitter emitter){
        Bitmap bitmap;

        // The bitmap is shrunk and compressed with limits 1048576 and 1600, then re-encoded as
        // JPEG at quality 100 below; the returned bitmap is recycled on both exit paths.
        bitmap = BitmapCompressor.scaleAndCompress((Bitmap) source, 1048576L, 1600);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        byte[] bytes = output.toByteArray();
        Intrinsics.e(bytes, "bytes");
        RequestBody requestBody = RequestBody.Companion.create(bytes, MediaType.Companion.parse("image/*"), 0, bytes.length);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("coursePrefix", "xingce")
                .addFormDataPart("file", "image", requestBody)
                .build();
        String baseUrl = AppConstants.baseUrl;

        Intrinsics.f(baseUrl, "baseUrl");
        PicSearchApi api = (PicSearchApi) RetrofitClient.getInstance(0).create(PicSearchApi.class, baseUrl);
        final OriginImageResult result = api.storeOriginImage(body);
        // getClass throws NullPointerException when storeOriginImage returned null, before any
        // subscription happens.
        result.getClass();
        BlockingLatchObserver s = new BlockingLatchObserver<>();
        result.subscribe(s);
        // Block until the upload has finished
        if (s.getCount() != 0) {
            // The wait is skipped when getCount is already zero, so no blocking happens in that
            // case.
            try {
                s.await();
            } catch (InterruptedException ex) {
                // On interrupt, the observer is marked cancelled and its upstream is disposed, and
                // the thread's interrupt flag is restored before the exception is rethrown.
                s.cancelled = true;
                Disposable upstream = s.upstream;
                if (upstream != null) {
                    upstream.dispose();
                }
                Thread.currentThread().interrupt();
                bitmap.recycle();
                // An interrupted wait fails the task, so the subscriber is not left waiting.
                throw new RuntimeException(ex);
            }
        }
        bitmap.recycle();
        // Completion is signalled only when the wait was not interrupted.
        emitter.onComplete();
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CapturePipeline.AePreCaptureTask task = (CapturePipeline.AePreCaptureTask) source;
        Camera2Control camera = task.owner.cameraControl;
        if (!camera.isActive) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
        }
        else {
            // The request reuses the camera's template type and carries one option,
            // CONTROL_AE_PRECAPTURE_TRIGGER set to 1, the platform's
            // CONTROL_AE_PRECAPTURE_TRIGGER_START; its outcome reaches the completer through
            // AePreCaptureCallback.
            androidx.camera.core.impl.f.a builder = new androidx.camera.core.impl.f.a();
            builder.c = camera.templateType;
            builder.e = true;
            androidx.camera.core.impl.n options = androidx.camera.core.impl.n.B();
            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
            Integer number = 1;
            options.E(CaptureRequestOptions.createOption(key), number);
            builder.c(new CaptureRequestOptions(androidx.camera.core.impl.o.A(options)));
            builder.b(new AePreCaptureCallback(completer));
            camera.controlCallback.submitCaptureRequests(Collections.singletonList(builder.d()));
        }
        // This line runs on both branches, so the flag is true even when the completer was failed
        // because the camera was inactive.
        task.state.aePreCaptureTriggered = true;
        return "AePreCapture";
    }

    public ImageUploadTask(Object source) {
        this.source = source;
    }
}
