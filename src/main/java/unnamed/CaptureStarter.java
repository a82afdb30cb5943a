package unnamed;

import com.vallenix.android.module.ocr.base.CaptureActivity;

/** Starts the camera view of the capture screen once the camera may be used. */
public final class CaptureStarter implements Runnable {
    public final CaptureActivity activity;
    public final int kind;

    public CaptureStarter(CaptureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startCapture();
    }
}
