package unnamed;

import androidx.camera.core.ImageCaptureException;

import com.vallenix.android.business.common.security.verification.SlideVerifyDialog;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object payload;

    @Override
    public final void run() {
        // The payload's class must match type or the cast throws. Type 0 expects a camera request;
        // every other type expects a SlideVerifyDialog, whose callback is run.
        switch (type) {
            case 0: {
                androidx.camera.core.k.i request = (androidx.camera.core.k.i) payload;
                new ImageCaptureException(0, "Request is canceled", null);
                request.getClass();
                return;
            }
            default: {
                SlideVerifyDialog dialog = (SlideVerifyDialog) payload;
                int flags = SlideVerifyDialog.FLAGS;
                dialog.callback.run();
                return;
            }
        }
    }

    public TaskRunnable(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
